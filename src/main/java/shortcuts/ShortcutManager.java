/*
 * Turns quick-action items into launcher dynamic shortcuts that reopen this app with the item's
 * type as the action extra.
 */
package shortcuts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;

import app.dispatch2.QuickActionsHandler;
import app.quickactions.ShortcutItemMessage;

import java.util.ArrayList;
import java.util.List;

/** Quick actions as the launcher's dynamic shortcuts. */
public final class ShortcutManager {
    /**
     * Private, so the class is used only through its static method.
     */
    private ShortcutManager() {
    }

    /**
     * Replaces the dynamic shortcuts with one per item: its type is the id and the launch action,
     * its title the label, its icon a drawable of the app by name.
     */
    public static void setShortcuts(Context context, List<ShortcutItemMessage> items) {
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        for (ShortcutItemMessage item : items) {
            // A fresh launch intent is made for each item, so each shortcut carries its own extra.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.setAction(Intent.ACTION_RUN).putExtra(QuickActionsHandler.EXTRA_ACTION, item.type)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, item.type)
                    .setShortLabel(item.localizedTitle).setIntent(intent);
            // getIdentifier returns 0 for a drawable name it cannot find, and a null name is
            // mapped to 0 as well, so in both cases the shortcut gets no icon.
            int icon = item.icon == null ? 0 : context.getResources().getIdentifier(item.icon, "drawable", context.getPackageName());
            if (icon != 0) {
                builder.setIcon(Icon.createWithResource(context, icon));
            }
            shortcuts.add(builder.build());
        }
        // Replaces all dynamic shortcuts at once, so an empty item list removes them.
        context.getSystemService(android.content.pm.ShortcutManager.class).setDynamicShortcuts(shortcuts);
    }
}
