// Stand-in for AndroidX Credentials' unknown-error credential exception (the code tests for it
// in both the authentication and the registration mapping).
package Z;

public final class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
