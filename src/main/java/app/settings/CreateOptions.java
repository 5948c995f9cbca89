/*
 * Immutable holder of one long option value, set at construction.
 */
package app.settings;

/** The first option value read through the locator's call. */
public final class CreateOptions {
    public final long value;

    public CreateOptions(long value) {
        this.value = value;
    }
}
