// Stand-in for AndroidX Core's ViewCompat: animate gives a view's animator.
package U;

import android.view.View;

import viewsupport.ViewAnimator;

public final class U_2 {
    public static ViewAnimator animate(View view) {
        // Makes a new animator on every call, whereas ViewCompat keeps and returns one per view.
        return new ViewAnimator(view);
    }
}
