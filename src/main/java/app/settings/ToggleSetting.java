/*
 * Pairs the toggle's raw text value with its id; both are fixed at construction.
 */
package app.settings;

/** A text-editing toggle from the system settings, with the id of the toggle. */
public final class ToggleSetting {
    public final String value;
    public final int id;

    public ToggleSetting(String value, int id) {
        this.value = value;
        this.id = id;
    }
}
