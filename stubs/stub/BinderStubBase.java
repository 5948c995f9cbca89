// Stand-in for Play billing's AIDL stub base: a local Binder (given 0, it attaches no descriptor).
// Built with a descriptor, it checks each call's interface token and hands the call to o.
package stub;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStubBase extends Binder {
    public BinderStubBase(int flags) {
    }

    public BinderStubBase(String descriptor, int flags) {
        // The owner attached is null, so queryLocalInterface gives null; the library's base
        // attaches itself.
        attachInterface(null, descriptor);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return o(code, data, reply);
    }

    /** Handles one call; false when the code is not one of the interface's. */
    public boolean o(int code, Parcel data, Parcel reply) {
        return false;
    }
}
