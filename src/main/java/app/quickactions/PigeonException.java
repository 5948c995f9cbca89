/*
 * A Throwable carrying a channel error's code and details; getMessage returns the message.
 */
package app.quickactions;

/**
 * The error a channel call ends with, as the Dart side gets it: a code, a message and details.
 */
public final class PigeonException extends Throwable {
    public final String code;
    public final Object details;

    public PigeonException(String code, String message, Object details) {
        // The message goes to Throwable, so getMessage returns it; code and details are kept in
        // separate fields.
        super(message);
        this.code = code;
        this.details = details;
    }
}
