// Stand-in for AppCompat's AlertController.CheckedItemAdapter: an ArrayAdapter of the items.
package k;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * AppCompat's adapter also reports stable position ids.
 */
public final class f_2 extends ArrayAdapter<Object> {
    public f_2(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
