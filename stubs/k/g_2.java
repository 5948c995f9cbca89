// Stand-in for AppCompat's AlertController: what the dialog shows (d title, n icon, r custom title,
// f view and g its spacing flag, e list with s adapter and t checked item, j_3 and k the negative
// button's text and message), the views o and p (null until the dialog is built), the list layouts
// v, w, x, and z the handler that button messages go to.
package k;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pririmex.app.R;

public final class g_2 {
    public final Dialog dialog;
    public CharSequence d;
    public ListView e;
    public View f;
    public boolean g;
    public CharSequence j_3;
    public Message k;
    public Drawable n;
    public ImageView o;
    public TextView p;
    public View r;
    public ListAdapter s;
    public int t = -1;
    public final int v = R.layout.abc_select_dialog_material;
    public final int w = android.R.layout.select_dialog_singlechoice;
    public final int x = android.R.layout.select_dialog_item;
    public final Handler z = new Handler(Looper.getMainLooper());

    public g_2(Context context, Dialog dialog) {
        this.dialog = dialog;
    }
}
