/*
 * A lookup table indexed by theme ordinal, filled once when the class loads.
 */
package app.widget;

import enums.EnumUtils;

/** Maps a widget theme's ordinal to its case in WidgetUpdater.resolveColors. */
public abstract class ThemeIndexMap {

    /**
     * Sized by EnumUtils.values(3). Only indices 1 and 2 get nonzero entries, and every other
     * index stays 0, which resolveColors sends to its default palette.
     */
    public static final int[] themeIndex = new int[EnumUtils.values(3).length];

    static {
        // Each entry is set in its own try, so a NoSuchFieldError on one entry still leaves the
        // other set.
        try {
            themeIndex[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            themeIndex[2] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
