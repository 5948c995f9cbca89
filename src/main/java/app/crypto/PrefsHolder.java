/*
 * Immutable holder for one tracker's PrefsHelper.
 */
package app.crypto;

/** Holds one tracker's PrefsHelper. */
public final class PrefsHolder {
    public final PrefsHelper helper;

    public PrefsHolder(PrefsHelper helper) {
        this.helper = helper;
    }

    public static PrefsHolder create(PrefsHelper helper) {
        return new PrefsHolder(helper);
    }
}
