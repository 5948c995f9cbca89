/*
 * An immutable value class whose equality, hash and text all come from the three fields, in the
 * order getComponents lists them.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** A credential listed in allowCredentials of the sign-in options. A transport may be null. */
public final class CredentialDescriptor {
    private final String type;
    private final String id;
    private final List<String> transports;

    public CredentialDescriptor(String type, String id, List<String> transports) {
        this.type = type;
        this.id = id;
        this.transports = transports;
    }

    public final String getType() {
        return this.type;
    }

    public final String getId() {
        return this.id;
    }

    public final List<String> getTransports() {
        return this.transports;
    }

    /** Values compared by equals and hashed by hashCode, in this order. */
    public final List getComponents() {
        // listOf makes a new list on each call; for example, ("public-key", "abc", null) gives
        // [public-key, abc, null].
        return CollectionsKt.listOf(this.type, this.id, this.transports);
    }

    @Override
    public final boolean equals(Object other) {
        // The instanceof test comes first and is also false for null, so a null argument returns
        // false.
        if (!(other instanceof CredentialDescriptor)) return false;
        if (this == other) return true;
        // areEqual handles nulls, and List.equals compares element by element, so transports lists
        // are compared by content.
        return Intrinsics.areEqual(getComponents(), ((CredentialDescriptor) other).getComponents());
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal components give equal list hashes, and a null transports
        // list hashes as 0.
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        return "CredentialDescriptor(type=" + this.type + ", id=" + this.id + ", transports=" + this.transports + ")";
    }
}
