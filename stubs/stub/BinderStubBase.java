// Stand-in for Play billing's AIDL stub base: a local Binder (given 0, it attaches no descriptor).
package stub;

import android.os.Binder;

public class BinderStubBase extends Binder {
    public BinderStubBase(int flags) {
    }
}
