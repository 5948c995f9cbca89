// Stand-in for Play billing's AIDL parcel helper: an optional Bundle travels as a presence int and
// the Bundle.
package proto;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

public final class ParcelHelper {
    public static final int INIT_MARKER = 0;

    public static Object readParcelable(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
    }

    /** A call's parcel must hold nothing past what the call read. */
    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
