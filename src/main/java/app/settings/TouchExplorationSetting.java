/*
 * Immutable holder of the flag, set once at construction.
 */
package app.settings;

/** Whether touch exploration is enabled. */
public final class TouchExplorationSetting {
    public final boolean value;

    public TouchExplorationSetting(boolean value) {
        this.value = value;
    }
}
