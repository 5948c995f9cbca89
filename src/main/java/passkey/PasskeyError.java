/*
 * Wraps a failed passkey call as a checked exception. Its message is the description and its cause
 * is the original exception, while the code and details are kept as public fields.
 */
package passkey;

/**
 * A failed passkey operation as the plugin reports it: its code, a description, the details (the
 * original message, or "") and the original exception as the cause.
 */
public final class PasskeyError extends Exception {
    public final PasskeyErrorCode code;
    public final String description;
    public final String details;

    public PasskeyError(PasskeyErrorCode code, String description, String details, Exception cause) {
        super(description, cause);
        this.code = code;
        this.description = description;
        this.details = details;
    }
}
