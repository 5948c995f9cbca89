/*
 * Immutable envelope for a passkey sign-in result sent with the username: attachment, credential
 * id and raw id, the nested GetPasskeyAuthenticationResponse, the credential type and the
 * username. Value-based equals, hashCode and toString are built from the six fields, and the
 * nested response takes part through its own equals and hashCode.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetPasskeyAuthenticationResponseData {
    public static final GetPasskeyAuthenticationResponseDataCompanion Companion = new GetPasskeyAuthenticationResponseDataCompanion();
    private final String authenticatorAttachment;
    private final String id;
    private final String rawId;
    private final GetPasskeyAuthenticationResponse response;
    private final String type;
    private final String username;

    /**
     * Unlike CreatePasskeyResponseData, the response object comes fourth, between rawId and type,
     * so positional calls must follow this order.
     */
    public GetPasskeyAuthenticationResponseData(
            String authenticatorAttachment,
            String id,
            String rawId,
            GetPasskeyAuthenticationResponse response,
            String type,
            String username
    ) {
        this.authenticatorAttachment = authenticatorAttachment;
        this.id = id;
        this.rawId = rawId;
        this.response = response;
        this.type = type;
        this.username = username;
    }

    /**
     * Same order as the constructor; List.equals compares element by element, so every field must
     * match.
     */
    public final List getComponents() {
        return CollectionsKt.listOf(
                this.authenticatorAttachment,
                this.id,
                this.rawId,
                this.response,
                this.type,
                this.username
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof GetPasskeyAuthenticationResponseData)) return false;
        if (this == other) return true;
        return Intrinsics.areEqual(getComponents(), ((GetPasskeyAuthenticationResponseData) other).getComponents());
    }

    @Override
    public final int hashCode() {
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GetPasskeyAuthenticationResponseData(authenticatorAttachment=" + this.authenticatorAttachment + ", id=" + this.id + ", rawId=");
        builder.append(this.rawId).append(", response=").append(this.response).append(", type=").append(this.type).append(", username=").append(this.username).append(")");
        return builder.toString();
    }
}
