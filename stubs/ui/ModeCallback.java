// Stand-in for AppCompat's ActionMode.Callback.
package ui;

import android.view.Menu;
import android.view.MenuItem;

public interface ModeCallback {
    boolean onCreateActionMode(Mode mode, Menu menu);

    boolean onActionItemClicked(Mode mode, MenuItem menuItem);

    boolean onPrepareActionMode(Mode mode, Menu menu);

    void onDestroyActionMode(Mode mode);
}
