/*
 * Turns each raised threat into a broadcast that only receivers inside this app can get, with the
 * level carried as an int extra.
 */
package app.runtime;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Raises the checks' threats in the app: each one goes out as a broadcast Intent whose action is
 * the threat's name, limited to the app's own package. flags holds a bit for each check that ran.
 */
public final class IntentBroadcaster {
    public final Context context;
    public final CheckContext store;
    public final AtomicInteger flags = new AtomicInteger();

    public IntentBroadcaster(Context context, CheckContext store) {
        this.context = context;
        this.store = store;
    }

    public void dispatchAction(int level, String threat) {
        Intent intent = new Intent(threat);
        // Limiting the Intent to the app's own package keeps receivers in other apps from getting
        // the broadcast.
        intent.setPackage(this.context.getPackageName());
        // Receivers read it with getIntExtra under the key "level".
        intent.putExtra("level", level);
        this.context.sendBroadcast(intent);
    }
}
