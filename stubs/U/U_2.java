// Stand-in for AndroidX Core's ViewCompat: a is its static WeakHashMap of views; animate gives a
// view's animator.
package U;

import android.view.View;

import java.util.WeakHashMap;

import viewsupport.ViewAnimator;

public final class U_2 {
    public static final WeakHashMap a = new WeakHashMap();

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }
}
