// Stand-in for an AndroidX Credentials get-credential exception that the code counts as a
// cancelled authentication, beside Z.f_2.
package Z;

public final class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }
}
