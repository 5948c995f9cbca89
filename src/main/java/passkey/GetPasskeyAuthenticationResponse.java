/*
 * Immutable record of the authenticator's reply to a passkey sign-in: client data, authenticator
 * data, signature and user handle, all strings. equals and hashCode compare the four values in
 * order, and toString prints each one, signature included.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetPasskeyAuthenticationResponse {
    public static final GetPasskeyAuthenticationResponseCompanion Companion = new GetPasskeyAuthenticationResponseCompanion();
    private final String clientDataJSON;
    private final String authenticatorData;
    private final String signature;
    /**
     * If null, Intrinsics.areEqual on the component lists treats two null handles as equal and a
     * null against a value as unequal.
     */
    private final String userHandle;

    public GetPasskeyAuthenticationResponse(
            String clientDataJSON,
            String authenticatorData,
            String signature,
            String userHandle
    ) {
        this.clientDataJSON = clientDataJSON;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = userHandle;
    }

    /**
     * Two replies are equal only if all four strings match exactly, case included.
     */
    public final List getComponents() {
        return CollectionsKt.listOf(
                this.clientDataJSON,
                this.authenticatorData,
                this.signature,
                this.userHandle
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof GetPasskeyAuthenticationResponse))
            return false;
        if (this == other) return true;
        return Intrinsics.areEqual(getComponents(), ((GetPasskeyAuthenticationResponse) other).getComponents());
    }

    @Override
    public final int hashCode() {
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GetPasskeyAuthenticationResponse(clientDataJSON=" + this.clientDataJSON + ", authenticatorData=" + this.authenticatorData + ", signature=");
        return builder.append(this.signature).append(", userHandle=").append(this.userHandle).append(")").toString();
    }
}
