// Stand-in for AndroidX Core's accessibility view command: performed on a view, true when handled.
package ui;

import android.view.View;

public interface ClickListener {
    boolean onClick(View view);
}
