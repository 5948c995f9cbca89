// Stand-in for AndroidX Credentials' CreatePublicKeyCredentialDomException: a failed passkey
// registration and its DOM error kind b.
package b0;

public final class a_2 extends Exception {
    public final a0.e_2 b;

    public a_2(a0.e_2 domError, String message) {
        super(message);
        this.b = domError;
    }
}
