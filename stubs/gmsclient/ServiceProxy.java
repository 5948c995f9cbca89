// Stand-in for a Play services service's AIDL proxy.
package gmsclient;

import android.os.IBinder;

public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
