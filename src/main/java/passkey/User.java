/*
 * Immutable account record holding id, username, phone and email, which are compared, hashed and
 * printed in that order.
 */
package passkey;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class User {
    public static final UserCompanion Companion = new UserCompanion();
    private final String id;
    private final String username;
    private final String phone;
    private final String email;

    public User(String id, String username, String phone, String email) {
        this.id = id;
        this.username = username;
        this.phone = phone;
        this.email = email;
    }

    public final List getComponents() {
        // Passing the array to the vararg listOf gives a four-element list of the strings, not a
        // list holding one array, so equals compares the strings themselves.
        return CollectionsKt.listOf(new String[]{this.id, this.username, this.phone, this.email});
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof User)) return false;
        if (this == other) return true;
        return Intrinsics.areEqual(getComponents(), ((User) other).getComponents());
    }

    @Override
    public final int hashCode() {
        return getComponents().hashCode();
    }

    @Override
    public final String toString() {
        // toString includes phone and email as stored, so logging a User writes them out.
        String id = this.id;
        String username = this.username;
        String phone = this.phone;
        String email = this.email;
        return new StringBuilder("User(id=" + id + ", username=" + username + ", phone=").append(phone).append(", email=").append(email).append(")").toString();
    }
}
