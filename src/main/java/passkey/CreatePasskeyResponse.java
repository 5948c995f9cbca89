/*
 * Immutable record of the authenticator's answer to a passkey creation request: client data,
 * attestation object, transports, authenticator data, public key algorithm and public key. equals
 * and hashCode compare the six values in order through getComponents, so the transports list is
 * compared element by element and its order matters.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePasskeyResponse {
    public static final CreatePasskeyResponseCompanion Companion = new CreatePasskeyResponseCompanion();
    private final String clientDataJSON;
    private final String attestationObject;
    private final List<String> transports;
    private final String authenticatorData;
    /**
     * Kept as a long and boxed to Long in getComponents, so equality compares the number, not the
     * box.
     */
    private final long publicKeyAlgorithm;
    private final String publicKey;

    public CreatePasskeyResponse(
            String clientDataJSON,
            String attestationObject,
            List transports,
            String authenticatorData,
            long publicKeyAlgorithm,
            String publicKey
    ) {
        this.clientDataJSON = clientDataJSON;
        this.attestationObject = attestationObject;
        this.transports = transports;
        this.authenticatorData = authenticatorData;
        this.publicKeyAlgorithm = publicKeyAlgorithm;
        this.publicKey = publicKey;
    }

    public final List getComponents() {
        return CollectionsKt.listOf(
                this.clientDataJSON,
                this.attestationObject,
                this.transports,
                this.authenticatorData,
                this.publicKeyAlgorithm,
                this.publicKey
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CreatePasskeyResponse)) return false;
        if (this == other) return true;
        return Intrinsics.areEqual(
                getComponents(),
                ((CreatePasskeyResponse) other).getComponents()
        );
    }

    @Override
    public final int hashCode() {
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        // A null field prints as null rather than throwing, because string concatenation and
        // StringBuilder.append both render null that way.
        return new StringBuilder("CreatePasskeyResponse(clientDataJSON=" + this.clientDataJSON + ", attestationObject=" + this.attestationObject + ", transports=")
                .append(this.transports).append(", authenticatorData=").append(this.authenticatorData).append(", publicKeyAlgorithm=").append(this.publicKeyAlgorithm).append(", publicKey=").append(this.publicKey).append(")")
                .toString();
    }
}
