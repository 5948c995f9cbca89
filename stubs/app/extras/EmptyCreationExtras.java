// Stand-in for AndroidX Lifecycle's CreationExtras.Empty: extras with no entries.
package app.extras;

public final class EmptyCreationExtras extends CreationExtras {
    public static final EmptyCreationExtras INSTANCE = new EmptyCreationExtras();

    private EmptyCreationExtras() {
    }
}
