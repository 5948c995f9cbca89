/*
 * Immutable one-flag value class whose equals, hashCode and toString all derive from a one-element
 * list holding that flag.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the prf output's enabled flag, named rk here. Two instances are equal exactly when
 * their flags match.
 */
public final class CreatePasskeyExtensionPrf {
    public static final CreatePasskeyExtensionPrfCompanion Companion = new CreatePasskeyExtensionPrfCompanion();
    private final boolean rk;

    public CreatePasskeyExtensionPrf(boolean rk) {
        this.rk = rk;
    }

    public final List getComponents() {
        // Worked example: a one-element list hashes to 31 plus the element's hash, and Boolean
        // hashes true to 1231 and false to 1237, so hashCode is 1262 for true and 1268 for false.
        return CollectionsKt.listOf(this.rk);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CreatePasskeyExtensionPrf)) return false;
        if (this == other) return true;
        return Intrinsics.areEqual(getComponents(), ((CreatePasskeyExtensionPrf) other).getComponents());
    }

    @Override
    public final int hashCode() {
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        return "CreatePasskeyExtensionPrf(rk=" + this.rk + ")";
    }
}
