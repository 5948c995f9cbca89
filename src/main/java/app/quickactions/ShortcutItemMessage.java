package app.quickactions;

import app.webview.bridge.SecurityInit;

import util.Globals;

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
        // The exact class is compared, not instanceof, so subclasses never equal this class. Null
        // is rejected before the cast.
        if (obj == null || !obj.getClass().equals(ShortcutItemMessage.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ShortcutItemMessage shortcutItemMessage = (ShortcutItemMessage) obj;
        return Globals.valuesEqual(this.type, shortcutItemMessage.type) && Globals.valuesEqual(this.localizedTitle, shortcutItemMessage.localizedTitle) && Globals.valuesEqual(this.icon, shortcutItemMessage.icon);
    }

    @Override
    public final int hashCode() {
        // Starts from the class hash, then folds in type, title and icon with 31. These are the
        // same three fields equals compares.
        int hashCode = ShortcutItemMessage.class.hashCode() * 31;
        int withType = (Globals.valueHash(this.type) + hashCode) * 31;
        int withTitle = (Globals.valueHash(this.localizedTitle) + withType) * 31;
        return Globals.valueHash(this.icon) + withTitle;
    }

    @Override
    public final String toString() {
        return SecurityInit.finish(SecurityInit.startBuilder("ShortcutItemMessage(type=", this.type, ", localizedTitle=", this.localizedTitle, ", icon="), this.icon, ")");
    }
}
