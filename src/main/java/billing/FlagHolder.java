/*
 * Immutable wrapper around one boolean fixed at construction.
 */
package billing;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

}
