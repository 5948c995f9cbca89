// Stand-in for AndroidX Credentials' credential exceptions: a type code and an error message.
package errors;

public final class CredentialError extends Exception {
    /**
     * AndroidX's type is a String.
     */
    public final int type;

    public CredentialError(int type, String message) {
        super(message);
        this.type = type;
    }
}
