/*
 * Immutable result of verifying a passkey registration: whether it passed, the access and refresh
 * tokens, and the User. It has the same four fields in the same order as AuthVerifyResponse, but
 * equals checks the class, so the two types never compare equal even with identical values.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterVerifyResponse {
    public static final RegisterVerifyResponseCompanion Companion = new RegisterVerifyResponseCompanion();
    private final boolean verified;
    private final String accessToken;
    private final User user;
    private final String refreshToken;

    public RegisterVerifyResponse(boolean verified, String accessToken, User user, String refreshToken) {
        this.verified = verified;
        this.accessToken = accessToken;
        this.user = user;
        this.refreshToken = refreshToken;
    }

    public final List getComponents() {
        // verified is boxed to Boolean first, so after that element the running hash is 1262 when
        // verified is true and 1268 when it is false.
        return CollectionsKt.listOf(this.verified, this.accessToken, this.user, this.refreshToken);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RegisterVerifyResponse)) return false;
        if (this == other) return true;
        return Intrinsics.areEqual(getComponents(), ((RegisterVerifyResponse) other).getComponents());
    }

    @Override
    public final int hashCode() {
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        return "RegisterVerifyResponse(verified=" + this.verified + ", accessToken=" + this.accessToken + ", user=" + this.user + ", refreshToken=" + this.refreshToken + ")";
    }
}
