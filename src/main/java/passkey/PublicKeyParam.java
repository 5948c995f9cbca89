/*
 * Pairs a credential type string with an integer algorithm id, both fixed at construction and read
 * through getters.
 */
package passkey;

/** One entry of pubKeyCredParams: the credential type and its COSE algorithm id. */
public final class PublicKeyParam {
    private final String type;
    private final int alg;

    public PublicKeyParam(String type, int alg) {
        this.type = type;
        this.alg = alg;
    }

    public final String getType() {
        return this.type;
    }

    public final int getAlg() {
        return this.alg;
    }
}
