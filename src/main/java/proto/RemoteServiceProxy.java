/*
 * Client side of a binder interface. Each method writes its arguments into a parcel from
 * obtainParcel in a fixed order, so the order must match what the receiver reads. It then sends
 * the parcel under its own transaction code. Two-way calls read one result from the reply and then
 * recycle it. Each Bundle is preceded by the int 1 and written with writeToParcel, so a null
 * Bundle argument fails with NullPointerException.
 */
package proto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import billing.Callback;
import billing.Listener;
import proxy.BinderProxyBase;

public final class RemoteServiceProxy extends BinderProxyBase implements ServiceApi {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * Writes i, both strings and the bundle, sends code 10, and returns the int at the start of
     * the reply.
     */
    public final int requestStatus(int i, String token, String value, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        obtainParcel.writeString(token);
        obtainParcel.writeString(value);
        int initMarker = ParcelHelper.INIT_MARKER;
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        Parcel transactForResult = transactForResult(obtainParcel, 10);

        int result = transactForResult.readInt();
        // The int has already been copied out, so the reply can be recycled before returning.
        transactForResult.recycle();
        return result;
    }

    /**
     * Writes the fixed leading int 9, two strings and the bundle, then sends code 902;
     * ParcelHelper decodes the Bundle from the reply.
     */
    public final Bundle fetchBundle(String first, String second, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(9);
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        int initMarker = ParcelHelper.INIT_MARKER;
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        Parcel transactForResult = transactForResult(obtainParcel, 902);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle parcelable = (Bundle) ParcelHelper.readParcelable(transactForResult);

        transactForResult.recycle();
        return parcelable;
    }

    /**
     * Writes the same request bytes as fetchBundle; only the transaction code, 12, tells the two
     * apart.
     */
    public final Bundle queryBundle(String first, String second, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(9);
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        int initMarker = ParcelHelper.INIT_MARKER;
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        Parcel transactForResult = transactForResult(obtainParcel, 12);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle parcelable = (Bundle) ParcelHelper.readParcelable(transactForResult);

        transactForResult.recycle();
        return parcelable;
    }

    /**
     * After the leading 3 and three strings, an explicit null string fills a fourth string slot
     * before the request is sent under code 3.
     */
    public final Bundle lookupBundle(String first, String second, String third) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(3);
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        obtainParcel.writeString(third);
        obtainParcel.writeString(null);
        Parcel transactForResult = transactForResult(obtainParcel, 3);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle parcelable = (Bundle) ParcelHelper.readParcelable(transactForResult);

        transactForResult.recycle();
        return parcelable;
    }

    /**
     * Writes a caller-chosen leading int, three strings, the trailing null string as in
     * lookupBundle, and then the bundle; code 8.
     */
    public final Bundle invokeWithBundle(int i, String first, String second, String third, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        obtainParcel.writeString(third);
        obtainParcel.writeString(null);
        int initMarker = ParcelHelper.INIT_MARKER;
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        Parcel transactForResult = transactForResult(obtainParcel, 8);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(transactForResult);

        transactForResult.recycle();
        return bundle2;
    }

    /**
     * Shares the leading 3 with lookupBundle but appends no null string and uses code 4, so the
     * request is one entry shorter.
     */
    public final Bundle getBundle(String first, String second, String third) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(3);
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        obtainParcel.writeString(third);
        Parcel transactForResult = transactForResult(obtainParcel, 4);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle parcelable = (Bundle) ParcelHelper.readParcelable(transactForResult);

        transactForResult.recycle();
        return parcelable;
    }

    /**
     * Writes a caller-chosen int, three strings and a bundle, without the null string that
     * invokeWithBundle inserts; code 11.
     */
    public final Bundle submitBundle(int i, String first, String second, String third, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        obtainParcel.writeString(third);
        int initMarker = ParcelHelper.INIT_MARKER;
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        Parcel transactForResult = transactForResult(obtainParcel, 11);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle parcelable = (Bundle) ParcelHelper.readParcelable(transactForResult);

        transactForResult.recycle();
        return parcelable;
    }

    /**
     * Writes two bundles, each with its own preceding 1, in argument order, so both must be
     * non-null; code 901.
     */
    public final Bundle exchangeBundles(int i, String first, String second, Bundle bundle, Bundle extras) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        int initMarker = ParcelHelper.INIT_MARKER;
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        obtainParcel.writeInt(1);
        extras.writeToParcel(obtainParcel, 0);
        Parcel transactForResult = transactForResult(obtainParcel, 901);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle parcelable = (Bundle) ParcelHelper.readParcelable(transactForResult);

        transactForResult.recycle();
        return parcelable;
    }

    /**
     * The listener is written as a strong binder so the remote side receives an object it can
     * call. The call is sent one-way under code 1501 and reads no reply.
     */
    public final void registerListener(String name, Bundle bundle, Listener listener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(21);
        obtainParcel.writeString(name);
        int initMarker = ParcelHelper.INIT_MARKER;
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        obtainParcel.writeStrongBinder(listener);
        transactOneway(obtainParcel, 1501);
    }

    /**
     * Same layout as registerListener, with a Callback binder in place of the listener, sent
     * one-way under code 1601.
     */
    public final void registerCallback(String name, Bundle bundle, Callback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(21);
        obtainParcel.writeString(name);
        int initMarker = ParcelHelper.INIT_MARKER;
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        obtainParcel.writeStrongBinder(callback);
        transactOneway(obtainParcel, 1601);
    }

    /**
     * Unlike the other registration calls, this one is two-way. It transacts code 1301 on the
     * binder with a reply parcel, and readException rethrows any exception the remote side wrote
     * into the reply.
     */
    public final void unregisterListener(String name, Bundle bundle, Listener listener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(18);
        obtainParcel.writeString(name);
        int initMarker = ParcelHelper.INIT_MARKER;
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        obtainParcel.writeStrongBinder(listener);
        Parcel readParcel = Parcel.obtain();

        try {
            this.binder.transact(1301, obtainParcel, readParcel, 0);
            readParcel.readException();
        } finally {
            obtainParcel.recycle();
            readParcel.recycle();
        }
    }

    /**
     * Uses the same leading 21 and layout as registerListener; only code 1401 tells it apart, and
     * it is sent one-way.
     */
    public final void removeListener(String name, Bundle bundle, Listener listener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(21);
        obtainParcel.writeString(name);
        int initMarker = ParcelHelper.INIT_MARKER;
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        obtainParcel.writeStrongBinder(listener);
        transactOneway(obtainParcel, 1401);
    }

}
