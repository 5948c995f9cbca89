/*
 * Groups the Android context, a CheckContext listener, a PigeonDispatcher callback and a message
 * sink, and creates two ClientReceiver objects bound to this instance, one built with true and one
 * with false.
 */
package billing;

import android.content.Context;
import app.dispatch2.MultiRoleHandler;
import app.runtime.CheckContext;
import app.webview.bridge.PigeonDispatcher;

public final class ClientContext {
    public final CheckContext listener;
    public final PigeonDispatcher callback;
    public final Context context;
    public final MessageSink bridge;
    public final ClientReceiver enabledReceiver;
    public final ClientReceiver disabledReceiver;
    /**
     * This is the only field that can change after construction, and it starts false because
     * nothing here sets it.
     */
    public boolean started;

    public ClientContext(Context context, CheckContext procedureCall, PigeonDispatcher callback, MultiRoleHandler handler) {
        this.context = context;
        this.listener = procedureCall;
        this.callback = callback;
        this.bridge = handler;
        // Both receivers get this object before the constructor returns, so they can reach the
        // fields assigned above.
        this.enabledReceiver = new ClientReceiver(this, true);
        this.disabledReceiver = new ClientReceiver(this, false);
    }
}
