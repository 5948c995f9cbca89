// Stand-in for AndroidX Activity's back-dispatcher lifecycle observer: once the activity is created,
// its back-invoked dispatcher is handed to the OnBackPressedDispatcher.
package lifecycle;

import activity.BackDispatcher;
import activity.BaseActivity;

public final class DispatcherObserver {
    private final BackDispatcher dispatcher;
    private final BaseActivity activity;

    public DispatcherObserver(int kind, BackDispatcher dispatcher, BaseActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    public void onCreate() {
        dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
    }
}
