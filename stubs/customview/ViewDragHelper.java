// Stand-in for AndroidX customview's ViewDragHelper: f() is continueSettling, true while its scroller
// still moves the view.
package customview;

import android.widget.OverScroller;

public final class ViewDragHelper {
    public final OverScroller scroller;

    public ViewDragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    public boolean f() {
        // Unlike AndroidX, this moves no view and only steps the scroller.
        return scroller.computeScrollOffset();
    }
}
