/*
 * Immutable holder of the scale as a float, set at construction.
 */
package app.settings;

/** The transition animation scale. */
public final class TransitionAnimationScale {
    public final float value;

    public TransitionAnimationScale(float value) {
        this.value = value;
    }
}
