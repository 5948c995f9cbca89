// Stand-in for AndroidX Fragment's container transition (g_2): o tells whether it is a pop.
package androidx.fragment.app;

public final class g_2 {
    public final boolean o;

    public g_2(boolean isPop) {
        this.o = isPop;
    }
}
