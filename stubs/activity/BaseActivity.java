// Stand-in for AndroidX Activity's ComponentActivity: an activity whose lifecycle observers learn
// when it is created.
package activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import lifecycle.DispatcherObserver;

public class BaseActivity extends Activity {
    public final Lifecycle lifecycle = new Lifecycle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (DispatcherObserver observer : lifecycle.observers) {
            observer.onCreate();
        }
    }

    /** Stand-in for AndroidX Lifecycle: the observers that follow the activity. */
    public static final class Lifecycle {
        final List<DispatcherObserver> observers = new ArrayList<>();

        public void addObserver(DispatcherObserver observer) {
            // An observer added after creation is never told of it here, whereas AndroidX
            // Lifecycle catches it up.
            observers.add(observer);
        }
    }
}
