/*
 * Immutable holder of one long option value, set at construction.
 */
package app.settings;

/** The second option value read through the locator's call. */
public final class TimeoutOptions {
    public final long value;

    public TimeoutOptions(long value) {
        this.value = value;
    }
}
