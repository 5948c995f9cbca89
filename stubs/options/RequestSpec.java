// Stand-in for a Play services call's options: three ints and a flag, written in order.
package options;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestSpec implements Parcelable {
    public final int first;
    public final int second;
    public final int third;
    public final boolean flag;

    public RequestSpec(int first, int second, int third, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(first);
        parcel.writeInt(second);
        parcel.writeInt(third);
        parcel.writeInt(flag ? 1 : 0);
    }
}
