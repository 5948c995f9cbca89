/*
 * Holds the Android context and handler that the app-icon work needs, both fixed once the state is
 * built.
 */
package plugin.bridge;

import android.content.Context;
import android.os.Handler;

/** The app-icon plugin's state: the context whose packages it reads, and the handler replies go through. */
public final class AppIconState {
    public final Context context;
    public final Handler handler;

    public AppIconState(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }
}
