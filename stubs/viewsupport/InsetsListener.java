// Stand-in for AndroidX Core's OnApplyWindowInsetsListener.
package viewsupport;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets);
}
