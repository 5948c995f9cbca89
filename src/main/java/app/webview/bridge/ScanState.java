/*
 * Each getter casts value to ContentResolver, so value must be one before any getter is called, or
 * a ClassCastException is thrown.
 */
package app.webview.bridge;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * Holds one device source. When it is a ContentResolver, the settings are read through it: text
 * values from Settings.System, flags from Settings.Secure and scales from Settings.Global.
 */
public final class ScanState {
    public final Object value;

    public ScanState(Object value) {
        this.value = value;
    }

    public String getString(String name) {
        // Returns null when the setting has never been written.
        return Settings.System.getString((ContentResolver) value, name);
    }

    /** True when the secure setting is 1; an unset setting counts as 0. */
    public boolean getFlag(String name) {
        // A stored 2 also counts as false, because only exactly 1 is true.
        return Settings.Secure.getInt((ContentResolver) value, name, 0) == 1;
    }

    /** The global scale setting; an unset scale is the system default, 1. */
    public float getScale(String name) {
        // The default is used only when the setting is missing, so a stored 0 is returned as 0.
        return Settings.Global.getFloat((ContentResolver) value, name, 1.0f);
    }

    /** The configuration this source belongs to. */
    public Object config;
}
