// Stand-in for Play billing's AIDL parcel helper: an optional Bundle travels as a presence int and
// the Bundle.
package proto;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelHelper {
    public static final int INIT_MARKER = 0;

    public static Object readParcelable(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
    }
}
