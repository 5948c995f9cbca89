/*
 * Receives the answer to a billing override request: binder transaction code 1 carries one int,
 * which goes to listener.a and returns true. Any other code returns false and leaves the parcel
 * unread.
 */
package billing;

import android.os.Parcel;

import proto.L1;

public final class BillingOverrideCallback extends stub.BinderStubBase {
    public final L1 listener;

    public BillingOverrideCallback(L1 billingListener) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", 5);
        listener = billingListener;
    }

    @Override
    public final boolean o(int transactionCode, Parcel data, Parcel reply) {
        if (transactionCode != 1) {
            return false;
        }
        int billingMode = data.readInt();
        proto.ParcelHelper.enforceNoDataAvail(data);
        listener.a(billingMode);
        return true;
    }
}
