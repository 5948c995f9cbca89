// Stand-in for AndroidX Core's SoftwareKeyboardControllerCompat.Impl20 (below API 30): the
// keyboard controller of a view.
package I3;

import android.view.View;

public final class e_2 {
    public final View a;

    public e_2(View view) {
        this.a = view;
    }
}
