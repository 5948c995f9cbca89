// Stand-in for the Flutter fragment activity. When created it adds the Flutter fragment under the
// tag "flutter_fragment", creates the engine and calls a(engine) (configureFlutterEngine), as the
// embedding does when the engine attaches. No Dart code runs.
package o5;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.Collections;

import p5.c;

public class m extends Activity {
    /** The activity's Flutter fragment, when it has been looked up; null until then. */
    public l f;
    public c engine;
    private final FragmentManager supportFragmentManager =
            new FragmentManager(Collections.singletonMap("flutter_fragment", new l()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new c();
        a(engine);
    }

    public FragmentManager getSupportFragmentManager() {
        return supportFragmentManager;
    }

    /** configureFlutterEngine: the host binds its channels here. */
    public void a(c flutterEngine) {
    }
}
