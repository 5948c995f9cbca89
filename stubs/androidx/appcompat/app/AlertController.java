// Stand-in for AppCompat's alert-dialog list view (AlertController.RecycleListView), which the list
// layout names; the controller itself is k.g_2.
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public final class AlertController {
    public static class RecycleListView extends ListView {
        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
