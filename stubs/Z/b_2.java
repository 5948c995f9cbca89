// Stand-in for AndroidX Credentials' CreateCredentialCancellationException: the user cancelled
// a registration.
package Z;

public final class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
