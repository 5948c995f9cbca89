// Stand-in for AppCompat's AlertDialog: a Dialog in the resolved alert-dialog theme with its
// controller g; e resolves a theme (a theme id stays, else the context theme's alertDialogTheme).
package k;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;

public class h_2 extends Dialog {
    public final g_2 g;

    public h_2(Context context, int theme) {
        super(context, e(context, theme));
        g = new g_2(getContext(), this);
    }

    public static int e(Context context, int resId) {
        if (((resId >>> 24) & 0xFF) >= 1) {
            return resId;
        }
        TypedValue value = new TypedValue();
        // This reads the framework attribute; AppCompat resolves its own alertDialogTheme
        // attribute.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
