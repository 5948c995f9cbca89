// Stand-in for Play billing's billing client as its service calls read it: the lock that guards the
// bound service (null until connected), the context, the pending flow's product and request id, and
// reportError, which logs a failed call and hands its result to the call's listener.
package billing;

import android.content.Context;
import android.util.Log;

import app.webview.bridge.PigeonDispatcher;
import proto.ServiceApi;

public class CredentialDescriptor {
    public final Object lock = new Object();
    public ServiceApi service;
    public Context context;
    public String productId;
    public String productType;
    public long requestId;

    public void reportError(PigeonDispatcher listener, BillingResult result, int reason, Exception error) {
        Log.w("BillingClient", "Call failed (" + reason + "): " + result, error);
        listener.replyResult(result);
    }
}
