// Stand-in for Material's DropdownMenuEndIconDelegate: its text view, whether the popup state is
// stale, and whether its icon shows the popup as open.
package endicon;

import android.widget.AutoCompleteTextView;

public final class DropdownDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public boolean popupDirty;
    public boolean iconChecked;

    public DropdownDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void setIconChecked(boolean checked) {
        iconChecked = checked;
    }
}
