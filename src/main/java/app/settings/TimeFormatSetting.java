/*
 * Immutable holder of the setting's raw text, set once at construction.
 */
package app.settings;

/** The system's 12/24-hour time format setting. */
public final class TimeFormatSetting {
    public final String value;

    public TimeFormatSetting(String value) {
        this.value = value;
    }
}
