// Stand-in for AndroidX Activity's OnBackPressedDispatcher: keeps the platform back-invoked
// dispatcher that its callbacks go to.
package activity;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcher {
    public OnBackInvokedDispatcher invoker;

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        this.invoker = invoker;
    }
}
