// Stand-in for Material's ViewUtils: whether a view lays out right to left.
package insets;

import android.view.View;

public final class ViewLayout {
    private ViewLayout() {
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
