// Stand-in for AndroidX Credentials' GetPublicKeyCredentialDomException: a failed passkey
// authentication and its DOM error kind b.
package b0;

public final class b_2 extends Exception {
    public final a0.e_2 b;

    public b_2(a0.e_2 domError, String message) {
        super(message);
        this.b = domError;
    }
}
