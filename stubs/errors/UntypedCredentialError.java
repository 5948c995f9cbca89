// Stand-in for an AndroidX Credentials credential exception whose message may be null.
package errors;

public final class UntypedCredentialError extends Exception {
    public UntypedCredentialError(String message) {
        super(message);
    }
}
