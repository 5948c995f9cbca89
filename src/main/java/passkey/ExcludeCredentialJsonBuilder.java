/*
 * Writes one excluded credential as JSON with kotlinx.serialization builders. The default kind
 * puts type, id and a transports array into an object builder, and for that array it creates a
 * second builder of kind 0 for the same credential. The argument to invoke must match the kind: a
 * JsonObjectBuilder for the default kind and a JsonArrayBuilder for kind 0, or the cast fails.
 */
package passkey;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

/** Kind 0 fills the transports array, any other kind adds the credential's JSON object. */
public final class ExcludeCredentialJsonBuilder extends Lambda implements Function1 {
    public final int kind;
    public final ExcludeCredential credential;

    public ExcludeCredentialJsonBuilder(ExcludeCredential excludeCredential, int kind) {
        // Arity 1, matching Function1: invoke takes the single builder argument.
        super(1);
        this.kind = kind;
        this.credential = excludeCredential;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unitValue = Unit.INSTANCE;
        ExcludeCredential excludeCredential = this.credential;
        // Every kind other than 0 takes the default branch, so 1 and 7 both write the object.
        switch (kind) {
            case 0:
                // A null transport becomes JsonNull rather than being skipped, so the array keeps
                // one element per list entry, in list order.
                JsonArrayBuilder putJsonArray = (JsonArrayBuilder) obj;
                Iterator it = excludeCredential.getTransports().iterator();
                while (it.hasNext()) {
                    String transport = (String) it.next();
                    JsonElement element = transport == null ? JsonNull.INSTANCE : JsonElementKt.JsonPrimitive(transport);
                    putJsonArray.add(element);
                }
                // Both branches return Unit, since the builder functions take a function whose
                // result is not used.
                return unitValue;
            default:
                JsonObjectBuilder addJsonObject = (JsonObjectBuilder) obj;
                // Type is written before id. A null type or id is written as JSON null by the
                // nullable String overload of put.
                JsonElementBuildersKt.put(addJsonObject, "type", excludeCredential.getType());
                JsonElementBuildersKt.put(addJsonObject, "id", excludeCredential.getId());
                // A nested builder with kind 0 and the same credential fills this array. An empty
                // transports list gives an empty array.
                JsonElementBuildersKt.putJsonArray(addJsonObject, "transports", new ExcludeCredentialJsonBuilder(excludeCredential, 0));
                return unitValue;
        }
    }
}
