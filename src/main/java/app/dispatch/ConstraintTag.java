package app.dispatch;

import work.Logger;

/**
 * Holds the log tag used by the constraint-tracking dispatch steps.
 */
public abstract class ConstraintTag {
    public static final String tag;

    static {
        // The prefixed tag is built once, when the class is initialized.
        tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
    }
}
