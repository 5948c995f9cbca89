/*
 * Immutable holder for the options a server returns to start a passkey sign-in: relying party id,
 * challenge, the allowed credentials, a timeout and the user verification setting. equals,
 * hashCode and toString all work from the five field values, so two instances with equal values
 * compare equal and hash alike, and the list is compared element by element.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthGenerateOptionResponseData {
    public static final AuthGenerateOptionResponseDataCompanion Companion = new AuthGenerateOptionResponseDataCompanion();
    private final String rpId;
    private final String challenge;
    private final List<CredentialDescriptor> allowCredentials;
    private final long timeout;
    private final String userVerification;

    /**
     * The argument order differs from the field order: userVerification comes third and timeout
     * last, so positional calls must follow this signature, not the order in getComponents.
     */
    public AuthGenerateOptionResponseData(
            String rpId,
            String challenge,
            String userVerification,
            List allowCredentials,
            long timeout
    ) {
        this.rpId = rpId;
        this.challenge = challenge;
        this.allowCredentials = allowCredentials;
        this.timeout = timeout;
        this.userVerification = userVerification;
    }

    public final List getAllowCredentials() {
        return this.allowCredentials;
    }

    public final String getChallenge() {
        return this.challenge;
    }

    public final String getRpId() {
        return this.rpId;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final String getUserVerification() {
        return this.userVerification;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AuthGenerateOptionResponseData)) return false;
        if (this == other) return true;
        return Intrinsics.areEqual(getComponents(), ((AuthGenerateOptionResponseData) other).getComponents());
    }

    /** Values compared by equals and hashed by hashCode. */
    public final List getComponents() {
        // timeout is boxed to a Long, so equals compares it by value; a null list or string
        // matches only another null in the same position.
        return CollectionsKt.listOf(
                rpId, challenge, allowCredentials, this.timeout, this.userVerification
        );
    }

    @Override
    public final int hashCode() {
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("AuthGenerateOptionResponseData(rpId=" + this.rpId + ", challenge=" + this.challenge + ", allowCredentials=")
                .append(this.allowCredentials).append(", timeout=").append(this.timeout).append(", userVerification=")
                .append(this.userVerification).append(")")
                .toString();
    }
}
