// Stand-in for Play billing's testing billing client: J is the billing-override service it is bound
// to (null until bound), H its context, and P logs a failed call with its reason, call and result.
package H1;

import android.content.Context;
import android.util.Log;

import billing.BillingResult;
import proto.ServiceContract;

public class z_2 {
    public ServiceContract J;
    public Context H;

    public void P(int reason, int call, BillingResult result) {
        Log.w("BillingClientTesting", "Call " + call + " failed (" + reason + "): " + result);
    }
}
