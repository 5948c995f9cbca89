/*
 * Value object pairing the two extension results of a created passkey. Equality, hashing and the
 * printed form all derive from the two nested objects, which supply their own equals and hashCode.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Client extension results from passkey creation: credProps and prf, each wrapping a single flag
 * (credProps' rk, prf's enabled).
 */
public final class CreatePasskeyExtension {
    public static final CreatePasskeyExtensionCompanion Companion = new CreatePasskeyExtensionCompanion();
    private final CreatePasskeyExtensionProps credProps;
    private final CreatePasskeyExtensionPrf prf;

    public CreatePasskeyExtension(
            CreatePasskeyExtensionProps cred_props,
            CreatePasskeyExtensionPrf prf
    ) {
        this.credProps = cred_props;
        this.prf = prf;
    }

    /**
     * credProps comes before prf, and either may be null; the list hash is then 31*(31+h1)+h2,
     * with a null counting as 0.
     */
    public final List getComponents() {
        return CollectionsKt.listOf(this.credProps, this.prf);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CreatePasskeyExtension)) return false;
        if (this == other) return true;
        return Intrinsics.areEqual(getComponents(), ((CreatePasskeyExtension) other).getComponents());
    }

    @Override
    public final int hashCode() {
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        return "CreatePasskeyExtension(credProps=" + this.credProps + ", prf=" + this.prf + ")";
    }
}
