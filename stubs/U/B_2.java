// Stand-in for AndroidX Core's SoftwareKeyboardControllerCompat.Impl30 (API 30 and up): the
// keyboard controller of a view.
package U;

import android.view.View;

public final class B_2 {
    public final View a;

    public B_2(View view) {
        this.a = view;
    }
}
