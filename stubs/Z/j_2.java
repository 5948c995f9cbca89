// Stand-in for AndroidX Credentials' NoCredentialException: no credential is available.
package Z;

public final class j_2 extends Exception {
    public j_2(String message) {
        super(message);
    }
}
