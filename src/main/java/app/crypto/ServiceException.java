/*
 * A checked exception for key store operations; code defaults to 0.
 */
package app.crypto;

/** A failed key store operation, with its code (0 when it has none). */
public final class ServiceException extends Exception {
    public final int code;

    /**
     * Gives code 0, with no message and no cause.
     */
    public ServiceException() {
        this(0, null, null);
    }

    public ServiceException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
