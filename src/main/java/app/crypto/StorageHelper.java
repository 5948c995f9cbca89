package app.crypto;

import android.content.Context;

import app.dispatch2.QuickActionsHandler;
import app.runtime.IntentBroadcaster;

/** A check that ComponentRegistry builds with the context, handler and broadcaster. */
public final class StorageHelper {
    public final Context context;
    public final QuickActionsHandler handler;
    public final IntentBroadcaster broadcaster;

    public StorageHelper(Context context, QuickActionsHandler handler, IntentBroadcaster broadcaster) {
        this.context = context;
        this.handler = handler;
        this.broadcaster = broadcaster;
    }
}
