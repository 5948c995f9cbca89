package passkey;

import java.util.Iterator;

import K6.u_2;
import K6.d_2;
import K6.q_2;
import kotlinx.serialization.json.JsonNull;

/** Kind 0 fills the transports array, any other kind adds the credential's JSON object. */
public final class CredentialDescriptorJsonBuilder extends m6.k_2 implements l6.l {
    public final int kind;
    public final ExcludeCredential credential;

    public CredentialDescriptorJsonBuilder(ExcludeCredential excludeCredential, int kind) {
        super(1);
        this.kind = kind;
        this.credential = excludeCredential;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Y5.v unitValue = Y5.v.a;
        ExcludeCredential excludeCredential = this.credential;
        switch (kind) {
            case 0:
                // A null transport becomes JsonNull rather than being skipped, so the array keeps
                // one element per list entry, in list order.
                d_2 putJsonArray = (d_2) obj;
                Iterator it = excludeCredential.getTransports().iterator();
                while (it.hasNext()) {
                    String transport = (String) it.next();
                    kotlinx.serialization.json.d_2 element = transport == null ? JsonNull.INSTANCE : new q_2(transport, true);
                    putJsonArray.a.add(element);
                }
                return unitValue;
            default:
                u_2 addJsonObject = (u_2) obj;
                W6.d_2.y(addJsonObject, "type", excludeCredential.getType());
                W6.d_2.y(addJsonObject, "id", excludeCredential.getId());
                // A nested builder with kind 0 and the same credential fills this array. An empty
                // transports list gives an empty array.
                W6.d_2.z(addJsonObject, "transports", new CredentialDescriptorJsonBuilder(excludeCredential, 0));
                return unitValue;
        }
    }
}
