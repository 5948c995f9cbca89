// Stand-in for AndroidX Credentials' GetCredentialCancellationException: the user cancelled an
// authentication.
package Z;

public final class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
