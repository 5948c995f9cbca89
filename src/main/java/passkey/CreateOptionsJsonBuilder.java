package passkey;

import java.util.Iterator;

import app.crypto.ProxyFunction;
import K6.u_2;
import K6.d_2;

/** Fills one part of the passkey creation options JSON; {@code kind} selects which part. */
public final class CreateOptionsJsonBuilder extends m6.k_2 implements l6.l {
    public final int kind;
    public final PasskeyCreateOptions options;

    public CreateOptionsJsonBuilder(PasskeyCreateOptions options, int kind) {
        super(1);
        this.kind = kind;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each kind casts obj to a different type. Passing the wrong container for the kind throws
        // ClassCastException.
        switch (this.kind) {
            // Kind 0: relying-party name and id.
            case 0:
                u_2 putJsonObject = (u_2) obj;
                PasskeyCreateOptions options = this.options;
                W6.d_2.y(putJsonObject, "name", options.getRp().getName());
                W6.d_2.y(putJsonObject, "id", options.getRp().getId());
                return Y5.v.a;
            // Kind 1: user id, name and displayName.
            case 1:
                u_2 putJsonObject2 = (u_2) obj;
                PasskeyCreateOptions options2 = this.options;
                W6.d_2.y(putJsonObject2, "id", options2.getUser().getId());
                W6.d_2.y(putJsonObject2, "name", options2.getUser().getName());
                W6.d_2.y(putJsonObject2, "displayName", options2.getUser().getDisplayName());
                return Y5.v.a;
            // Kind 2: one element per public-key parameter, in list order. An empty list leaves
            // the array empty.
            case 2:
                d_2 putJsonArray = (d_2) obj;
                Iterator it = this.options.getPubKeyCredParams().iterator();
                while (it.hasNext()) {
                    PublicKeyParam param = (PublicKeyParam) it.next();
                    W6.d_2.a(putJsonArray, new ProxyFunction(param, 1));
                }
                return Y5.v.a;
            // Kind 3: one element per excluded credential, each built by
            // CredentialDescriptorJsonBuilder with kind 1.
            case 3:
                d_2 putJsonArray2 = (d_2) obj;
                Iterator it2 = this.options.getExcludeCredentials().iterator();
                while (it2.hasNext()) {
                    ExcludeCredential credential = (ExcludeCredential) it2.next();
                    W6.d_2.a(putJsonArray2, new CredentialDescriptorJsonBuilder(credential, 1));
                }
                return Y5.v.a;
            case 4:
                u_2 putJsonObject3 = (u_2) obj;
                // residentKey is always required, whatever getRequireResidentKey() returns.
                W6.d_2.y(putJsonObject3, "residentKey", "required");
                PasskeyCreateOptions options3 = this.options;
                W6.d_2.y(putJsonObject3, "userVerification", options3.getAuthenticatorSelection().getUserVerification());
                W6.d_2.w(putJsonObject3, "requireResidentKey", options3.getAuthenticatorSelection().getRequireResidentKey());
                W6.d_2.y(putJsonObject3, "authenticatorAttachment", options3.getAuthenticatorSelection().getAuthenticatorAttachment());
                return Y5.v.a;
            // Every kind other than 0 to 4, negatives included, writes credProps from the
            // extensions.
            default:
                u_2 putJsonObject4 = (u_2) obj;
                W6.d_2.w(putJsonObject4, "credProps", this.options.getExtensions().getCredProps());
                return Y5.v.a;
        }
    }
}
