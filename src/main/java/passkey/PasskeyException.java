/*
 * Throwable carrying a message and a PasskeyErrorCode reason, with type fixed to PASSKEY_ERROR;
 * getMessage returns the stored message, since the superclass is built without one.
 */
package passkey;

public final class PasskeyException extends Throwable {
    public final String message;
    public final String type;
    public final PasskeyErrorCode reason;

    public PasskeyException(String message, PasskeyErrorCode reason) {
        this.type = "PASSKEY_ERROR";
        this.message = message;
        this.reason = reason;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
