// Stand-in for the Play services wrapper that carries a call's options.
package options;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestWrapper implements Parcelable {
    public final RequestSpec spec;

    public RequestWrapper(RequestSpec spec) {
        this.spec = spec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        spec.writeToParcel(parcel, flags);
    }
}
