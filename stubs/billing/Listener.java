// Stand-in for Play billing's AIDL listener stub that RemoteServiceProxy registers and removes with
// the billing service: a local Binder.
package billing;

import android.os.Binder;

public class Listener extends Binder {
}
