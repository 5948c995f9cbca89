/*
 * Immutable holder for the credProps result's single rk flag; equals, hashCode and toString derive
 * only from that flag.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePasskeyExtensionProps {
    public static final CreatePasskeyExtensionPropsCompanion Companion = new CreatePasskeyExtensionPropsCompanion();
    private final boolean rk;

    public CreatePasskeyExtensionProps(boolean rk) {
        this.rk = rk;
    }

    public final List getComponents() {
        // The flag is boxed into a one-element list, so hashCode is 1262 when rk is true and 1268
        // when it is false, the same values CreatePasskeyExtensionPrf gives for the same flag;
        // equals still tells the two apart by class.
        return CollectionsKt.listOf(this.rk);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CreatePasskeyExtensionProps)) return false;
        if (this == other) return true;
        return Intrinsics.areEqual(getComponents(), ((CreatePasskeyExtensionProps) other).getComponents());
    }

    @Override
    public final int hashCode() {
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        return "CreatePasskeyExtensionProps(rk=" + this.rk + ")";
    }
}
