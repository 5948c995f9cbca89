/*
 * Immutable pair of failure flags; both false means the key check found nothing wrong.
 */
package app.crypto;

/** The binding-key check's failures: the key does not match the stored public key, or is missing. */
public final class KeyCheckResult {
    public final boolean mismatch;
    public final boolean missing;

    public KeyCheckResult(boolean mismatch, boolean missing) {
        this.mismatch = mismatch;
        this.missing = missing;
    }
}
