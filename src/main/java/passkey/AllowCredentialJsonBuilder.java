/*
 * Writes one CredentialDescriptor into kotlinx.serialization JSON builders, as a one-argument
 * Kotlin function that a builder call runs with the builder it is filling. The object branch puts
 * type and id, then opens a transports array and fills it with a second instance of this class,
 * built with kind 0 over the same descriptor.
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
public final class AllowCredentialJsonBuilder extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke, and the argument must match it: a JsonArrayBuilder for 0 and a
     * JsonObjectBuilder for any other value, or the cast throws ClassCastException.
     */
    public final int kind;
    public final CredentialDescriptor descriptor;

    public AllowCredentialJsonBuilder(CredentialDescriptor credentialDescriptor, int kind) {
        super(1);
        this.kind = kind;
        this.descriptor = credentialDescriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unitValue = Unit.INSTANCE;
        CredentialDescriptor credentialDescriptor = this.descriptor;
        // Same layout as ExcludeCredentialJsonBuilder, but it reads the CredentialDescriptor
        // type held in allowCredentials lists.
        switch (kind) {
            case 0:
                JsonArrayBuilder putJsonArray = (JsonArrayBuilder) obj;
                Iterator it = credentialDescriptor.getTransports().iterator();
                while (it.hasNext()) {
                    String transport = (String) it.next();
                    // A null transport becomes JsonNull, so the array keeps one entry per list
                    // element, in list order; an empty list gives an empty array.
                    JsonElement element = transport == null ? JsonNull.INSTANCE : JsonElementKt.JsonPrimitive(transport);
                    putJsonArray.add(element);
                }
                return unitValue;
            default:
                JsonObjectBuilder addJsonObject = (JsonObjectBuilder) obj;
                JsonElementBuildersKt.put(addJsonObject, "type", credentialDescriptor.getType());
                JsonElementBuildersKt.put(addJsonObject, "id", credentialDescriptor.getId());
                JsonElementBuildersKt.putJsonArray(addJsonObject, "transports", new AllowCredentialJsonBuilder(credentialDescriptor, 0));
                return unitValue;
        }
    }
}
