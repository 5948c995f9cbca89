/*
 * Immutable envelope for a newly created passkey credential sent with the username: credential ids
 * and type, attachment, the nested CreatePasskeyResponse and its CreatePasskeyExtension results.
 * equals and hashCode use the seven values in a fixed order, so nested objects are compared
 * through their own value-based equals.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePasskeyResponseData {
    public static final CreatePasskeyResponseDataCompanion Companion = new CreatePasskeyResponseDataCompanion();
    private final String rawId;
    private final String authenticatorAttachment;
    private final String type;
    private final String id;
    private final CreatePasskeyResponse response;
    private final CreatePasskeyExtension clientExtensionResults;
    /**
     * username is part of equality, so the same credential under two usernames gives unequal
     * objects.
     */
    private final String username;

    public CreatePasskeyResponseData(
            String rawId,
            String authenticatorAttachment,
            String type,
            String id,
            CreatePasskeyResponse response,
            CreatePasskeyExtension clientExtensionResults,
            String username
    ) {
        this.rawId = rawId;
        this.authenticatorAttachment = authenticatorAttachment;
        this.type = type;
        this.id = id;
        this.response = response;
        this.clientExtensionResults = clientExtensionResults;
        this.username = username;
    }

    /**
     * Listed in constructor order; reordering would change hashCode values but not equality.
     */
    public final List getComponents() {
        return CollectionsKt.listOf(
                this.rawId,
                this.authenticatorAttachment,
                this.type,
                this.id,
                this.response,
                this.clientExtensionResults,
                this.username
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CreatePasskeyResponseData)) return false;
        if (this == other) return true;
        return Intrinsics.areEqual(
                getComponents(),
                ((CreatePasskeyResponseData) other).getComponents()
        );
    }

    @Override
    public final int hashCode() {
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CreatePasskeyResponseData(rawId=" + this.rawId + ", authenticatorAttachment=" + this.authenticatorAttachment + ", type=");
        builder.append(this.type + ", id=" + this.id + ", response=");
        // Adding the StringBuilder to a String calls its toString, so the result is one String; a
        // null username prints as null.
        return builder.append(this.response).append(", clientExtensionResults=").append(this.clientExtensionResults).append(", username=") + this.username + ")";
    }
}
