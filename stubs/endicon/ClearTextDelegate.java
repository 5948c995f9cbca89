// Stand-in for Material's ClearTextEndIconDelegate: whether its clear-text icon is shown.
package endicon;

public final class ClearTextDelegate {
    public boolean iconShown;

    public void animateIcon(boolean show) {
        iconShown = show;
    }
}
