/*
 * A checked exception carrying a numeric code with its message and cause.
 */
package app.crypto;

/** A failed signature hash, with its code. */
public final class VerificationException extends Exception {
    public final int code;

    public VerificationException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
