// Stand-in for AppCompat's AppCompatCallback: told when a support action mode finishes.
package compat;

import ui.Mode;

public interface CompatActivity {
    void onSupportActionModeFinished(Mode mode);
}
