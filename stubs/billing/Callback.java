// Stand-in for Play billing's AIDL callback stub that a purchase flow registers with the billing
// service (RemoteServiceProxy.registerCallback): a local Binder.
package billing;

import android.os.Binder;

public class Callback extends Binder {
}
