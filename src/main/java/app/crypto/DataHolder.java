/*
 * Carries three untyped values for the checks. Callers cast them, for example hashes to String[],
 * and a wrong cast fails only at run time.
 */
package app.crypto;

/** The checks' data: hashes are the allowed signing-certificate hashes (String[]). */
public final class DataHolder {
    public final Object inner;
    public final Object notifier;
    public final Object hashes;

    public DataHolder(Object inner, Object notifier, Object hashes) {
        this.inner = inner;
        this.notifier = notifier;
        this.hashes = hashes;
    }
}
