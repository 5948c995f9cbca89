// Stand-in for AppCompat's AppCompatDelegateImpl as its action-mode wrapper reads it: the decor, the
// action-mode view, popup and fade, the host activity and the current mode. refreshState (the
// back-callback update) counts its calls.
package compat;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import ui.Mode;
import viewsupport.ViewAnimator;

public final class CompatDelegate {
    public View subDecor;
    public PopupWindow actionModePopup;
    public Window window;
    public Runnable showActionModePopup;
    public View actionModeView;
    public ViewAnimator fadeAnimation;
    public Object host;
    public Mode actionMode;
    public int refreshes;

    public void refreshState() {
        refreshes++;
    }
}
