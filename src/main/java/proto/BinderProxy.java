/*
 * Final proxy for the service contract that passes its binder, string and int unchanged to the
 * proxy base.
 */
package proto;

import android.os.IBinder;
import proxy.BinderProxyBase;

public final class BinderProxy extends BinderProxyBase implements ServiceContract {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
