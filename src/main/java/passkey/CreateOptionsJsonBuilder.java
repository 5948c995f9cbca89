/*
 * Produces the pieces of a passkey creation request as kotlinx.serialization JSON, each one a
 * one-argument function that a put or add call runs against the builder it is filling. One
 * PasskeyCreateOptions feeds every kind: 0 writes the rp object, 1 the user object, 2 and 3 fill
 * the key-parameter and excluded-credential arrays by handing each element to a nested builder, 4
 * the authenticator selection, and any other kind the extensions.
 */
package passkey;

import java.util.Iterator;

import app.crypto.ProxyFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/** Fills one part of the passkey creation options JSON; {@code kind} selects which part. */
public final class CreateOptionsJsonBuilder extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke. Kinds 0, 1 and 4 and the default cast the argument to
     * JsonObjectBuilder, kinds 2 and 3 to JsonArrayBuilder, and a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final PasskeyCreateOptions options;

    public CreateOptionsJsonBuilder(PasskeyCreateOptions options, int kind) {
        super(1);
        this.kind = kind;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                JsonObjectBuilder putJsonObject = (JsonObjectBuilder) obj;
                PasskeyCreateOptions options = this.options;
                JsonElementBuildersKt.put(putJsonObject, "name", options.getRp().getName());
                JsonElementBuildersKt.put(putJsonObject, "id", options.getRp().getId());
                return Unit.INSTANCE;
            case 1:
                JsonObjectBuilder putJsonObject2 = (JsonObjectBuilder) obj;
                PasskeyCreateOptions options2 = this.options;
                JsonElementBuildersKt.put(putJsonObject2, "id", options2.getUser().getId());
                JsonElementBuildersKt.put(putJsonObject2, "name", options2.getUser().getName());
                JsonElementBuildersKt.put(putJsonObject2, "displayName", options2.getUser().getDisplayName());
                return Unit.INSTANCE;
            case 2:
                JsonArrayBuilder putJsonArray = (JsonArrayBuilder) obj;
                // Adds one JSON object per entry, in list order; an empty list leaves the array
                // empty.
                Iterator it = this.options.getPubKeyCredParams().iterator();
                while (it.hasNext()) {
                    PublicKeyParam param = (PublicKeyParam) it.next();
                    JsonElementBuildersKt.addJsonObject(putJsonArray, new ProxyFunction(param, 1));
                }
                return Unit.INSTANCE;
            // Kind 3: one element per excluded credential, each built by
            // ExcludeCredentialJsonBuilder with kind 1.
            case 3:
                JsonArrayBuilder putJsonArray2 = (JsonArrayBuilder) obj;
                Iterator it2 = this.options.getExcludeCredentials().iterator();
                while (it2.hasNext()) {
                    ExcludeCredential credential = (ExcludeCredential) it2.next();
                    JsonElementBuildersKt.addJsonObject(putJsonArray2, new ExcludeCredentialJsonBuilder(credential, 1));
                }
                return Unit.INSTANCE;
            case 4:
                JsonObjectBuilder putJsonObject3 = (JsonObjectBuilder) obj;
                // residentKey is fixed to required here; only the next three values come from
                // authenticatorSelection.
                JsonElementBuildersKt.put(putJsonObject3, "residentKey", "required");
                PasskeyCreateOptions options3 = this.options;
                JsonElementBuildersKt.put(putJsonObject3, "userVerification", options3.getAuthenticatorSelection().getUserVerification());
                JsonElementBuildersKt.put(putJsonObject3, "requireResidentKey", options3.getAuthenticatorSelection().getRequireResidentKey());
                JsonElementBuildersKt.put(putJsonObject3, "authenticatorAttachment", options3.getAuthenticatorSelection().getAuthenticatorAttachment());
                return Unit.INSTANCE;
            default:
                // Reached for kind 5 and for any kind above 5 or below 0, so an unknown kind also
                // writes credProps.
                JsonObjectBuilder putJsonObject4 = (JsonObjectBuilder) obj;
                JsonElementBuildersKt.put(putJsonObject4, "credProps", this.options.getExtensions().getCredProps());
                return Unit.INSTANCE;
        }
    }
}
