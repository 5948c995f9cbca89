// Stand-in for AppCompat's list item-click listener of an alert dialog: the params' listener gets
// the dialog and the position, and the dialog closes unless the list is single-choice.
package k;

import android.view.View;
import android.widget.AdapterView;

public final class d_2 implements AdapterView.OnItemClickListener {
    private final e_2 params;
    private final g_2 controller;

    public d_2(e_2 params, g_2 controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.j.onClick(controller.dialog, position);
        if (!params.l) {
            controller.dialog.dismiss();
        }
    }
}
