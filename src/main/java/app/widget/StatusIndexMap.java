package app.widget;

import enums.EnumUtils;

public abstract class StatusIndexMap {

    /**
     * Sized by EnumUtils.values(3). Only indices 1 and 2 get nonzero entries, and every other
     * index stays 0, which resolveColors sends to its default palette.
     */
    public static final int[] statusIndex = new int[EnumUtils.values(3).length];

    static {
        try {
            statusIndex[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusIndex[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] otherIndex = new int[EnumUtils.values(4).length];
        try {
            otherIndex[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            otherIndex[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
