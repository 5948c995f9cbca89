/*
 * Immutable holder of the scale as a float, set at construction.
 */
package app.settings;

/** The window animation scale. */
public final class WindowAnimationScale {
    public final float value;

    public WindowAnimationScale(float value) {
        this.value = value;
    }
}
