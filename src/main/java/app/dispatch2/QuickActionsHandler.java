/*
 * Ties quick actions to one Context. getLaunchAction reads the launch shortcut type once from the
 * activity's intent. setShortcutItems hands a copy of the items to a TaskRunnable that sets them
 * and replies through a ReplyChannel. clearShortcutItems removes them through ShortcutManager. The
 * second constructor leaves context null.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;

import handlers.Reply;
import passkey.ReplyChannel;
import plugin.bridge.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick actions host: the app's shortcuts for one context. The launch action is read from the
 * context when it is an activity.
 */
public final class QuickActionsHandler {
    /** The intent extra that holds the type of the shortcut an activity was launched from. */
    public static final String EXTRA_ACTION = "some unique action key";
    public final Context context;

    public QuickActionsHandler(Context context) {
        this.context = context;
    }

    /** The type of the shortcut the activity was launched from, once; null when there is none. */
    public String getLaunchAction() {
        // An application or service context has no launch intent, so it never reports an action.
        if (!(context instanceof Activity)) {
            return null;
        }
        Intent intent = ((Activity) context).getIntent();
        // getStringExtra returns null when the activity was not launched from a shortcut.
        String launchAction = intent.getStringExtra(EXTRA_ACTION);
        // Removing the extra consumes the action, so a second call on the same intent returns
        // null. For example, a first call returns the type and a second call returns null.
        intent.removeExtra(EXTRA_ACTION);
        return launchAction;
    }

    /** Sets the items as the dynamic shortcuts and then replies (plugin.bridge.TaskRunnable kind 4). */
    public void setShortcutItems(List itemsList, Reply reply) {
        // Copying the list keeps later changes made by the caller out of the task. run is called
        // directly, so the work starts on the calling thread.
        new TaskRunnable(this, new ArrayList(itemsList), new ReplyChannel(reply), 4).run();
    }

    public void clearShortcutItems() {
        // Only dynamic shortcuts are removed; manifest and pinned shortcuts stay.
        context.getSystemService(ShortcutManager.class).removeAllDynamicShortcuts();
    }

    /** A role's state: a message channel (MessageSender) whose codec encodes replies, or a map. */
    public Object state;

    /** As the details a billing result comes with (ResultDispatcher kind 0); nothing reads them. */
    public QuickActionsHandler(ArrayList first, ArrayList second, int code, boolean flag) {
        // With context null, getLaunchAction returns null on such an instance.
        this.context = null;
    }
}
