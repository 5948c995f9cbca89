/*
 * Immutable result of verifying a passkey sign-in: whether it passed, the access and refresh
 * tokens, and the User. Equality and hashing go through getComponents, so the nested User is
 * compared with its own equals.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthVerifyResponse {
    public static final AuthVerifyResponseCompanion Companion = new AuthVerifyResponseCompanion();
    private final boolean verified;
    private final String accessToken;
    private final User user;
    private final String refreshToken;

    public AuthVerifyResponse(
            boolean verified,
            String accessToken,
            User user,
            String refreshToken
    ) {
        this.verified = verified;
        this.accessToken = accessToken;
        this.user = user;
        this.refreshToken = refreshToken;
    }

    /**
     * This order sets the hash: List.hashCode starts at 1 and, for each element, multiplies the
     * running value by 31 and adds that element's hash, with null counting as 0.
     */
    public final List getComponents() {
        return CollectionsKt.listOf(
                this.verified,
                this.accessToken,
                this.user,
                this.refreshToken
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AuthVerifyResponse)) return false;
        if (this == other) return true;
        return Intrinsics.areEqual(
                getComponents(),
                ((AuthVerifyResponse) other).getComponents()
        );
    }

    @Override
    public final int hashCode() {
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        // Both tokens are printed in full.
        return "AuthVerifyResponse(verified=" + this.verified + ", accessToken=" + this.accessToken + ", user=" + this.user + ", refreshToken=" + this.refreshToken + ")";
    }
}
