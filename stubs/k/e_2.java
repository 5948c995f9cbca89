// Stand-in for AppCompat's AlertController.AlertParams: a context and its inflater, c icon, d title,
// e custom title, f and g the negative button's text and listener, h key listener, i list adapter,
// j item-click listener, k view, l single choice, m checked item.
package k;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class e_2 {
    public final Context a;
    public final LayoutInflater b;
    public Drawable c;
    public CharSequence d;
    public View e;
    public CharSequence f;
    public DialogInterface.OnClickListener g;
    public DialogInterface.OnKeyListener h;
    public ListAdapter i;
    public DialogInterface.OnClickListener j;
    public View k;
    public boolean l;
    public int m = -1;

    public e_2(ContextThemeWrapper context) {
        a = context;
        b = LayoutInflater.from(context);
    }
}
