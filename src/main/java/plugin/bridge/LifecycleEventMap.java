/*
 * Holds a lookup table indexed by lifecycle event ordinal: ON_DESTROY maps to 1 and every other
 * event stays 0.
 */
package plugin.bridge;

import app.providers.LifecycleEvent;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$lifecycle$LifecycleEvent;

    static {
        int[] ordinals = new int[LifecycleEvent.values().length];
        try {
            ordinals[LifecycleEvent.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$lifecycle$LifecycleEvent = ordinals;
    }
}
