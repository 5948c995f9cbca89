// Stand-in for AndroidX Core's ViewPropertyAnimatorCompat: animates its view through the framework's
// ViewPropertyAnimator and keeps the listener it is given.
package viewsupport;

import android.view.View;

public final class ViewAnimator {
    public final View view;
    public Object listener;

    public ViewAnimator(View view) {
        this.view = view;
    }

    public void cancel() {
        view.animate().cancel();
    }

    public ViewAnimator alpha(float value) {
        view.animate().alpha(value);
        return this;
    }

    public ViewAnimator setListener(Object listener) {
        // Only stored: the framework animator never calls it, unlike AndroidX.
        this.listener = listener;
        return this;
    }
}
