/*
 * Immutable value holding a shortcut's type, localized title and icon, any of which may be null.
 * Equality, hashing and text are all built from these three fields.
 */
package app.quickactions;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutItemMessage {
    public final String type;
    public final String localizedTitle;
    public final String icon;

    public ShortcutItemMessage(String type, String localizedTitle, String icon) {
        this.type = type;
        this.localizedTitle = localizedTitle;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        // An exact class match is required, so null or any other class is unequal before any field
        // is compared. The fields are then compared with null-safe areEqual.
        if (obj == null || !obj.getClass().equals(ShortcutItemMessage.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ShortcutItemMessage shortcutItemMessage = (ShortcutItemMessage) obj;
        return Intrinsics.areEqual(this.type, shortcutItemMessage.type) && Intrinsics.areEqual(this.localizedTitle, shortcutItemMessage.localizedTitle) && Intrinsics.areEqual(this.icon, shortcutItemMessage.icon);
    }

    @Override
    public final int hashCode() {
        // Seeds with the class hash and folds in each field, multiplying by 31 at each step. A
        // null field counts as 0, so an all-null item hashes to the class hash times 29791.
        int hashCode = ShortcutItemMessage.class.hashCode() * 31;
        int withType = (Objects.hashCode(this.type) + hashCode) * 31;
        int withTitle = (Objects.hashCode(this.localizedTitle) + withType) * 31;
        return Objects.hashCode(this.icon) + withTitle;
    }

    @Override
    public final String toString() {
        return "ShortcutItemMessage(type=" + this.type + ", localizedTitle=" + this.localizedTitle + ", icon=" + this.icon + ")";
    }
}
