/*
 * Factory lambda that ServiceLocator wraps in a Lazy to build one settings object on first access.
 * invoke switches on kind and reads either a keyed value from the owner's settings or a number
 * from a CallResultSupplier over the owner's call.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import results.CallResultSupplier;

/**
 * Builds one settings value per kind. The kind numbers must match the ones ServiceLocator passes:
 * 0 and 1 toggles, 2 time format, 3 create options, 4 timeout options, 5 touch exploration, 6 and
 * 7 animation scales.
 */
public final class SettingsSupplier extends Lambda implements Function0 {
    /**
     * Values outside 0 to 6 all reach the default branch, so 7 or any unknown kind yields a window
     * animation scale.
     */
    public final int kind;
    public final ServiceLocator owner;

    public SettingsSupplier(ServiceLocator owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ToggleSetting(this.owner.settings.getString("auto_punctuate"), 4);
            case 1:
                return new ToggleSetting(this.owner.settings.getString("auto_replace"), 5);
            case 2:
                return new TimeFormatSetting(this.owner.settings.getString("time_12_24"));
            case 3: {
                CallResultSupplier supplier = new CallResultSupplier(this.owner.call, 0);
                // Starts as a boxed 0L so that, when invoke throws an Exception, the cast below
                // still works and CreateOptions gets 0. An Error is not caught and propagates.
                Object result = 0L;
                try {
                    result = supplier.invoke();
                } catch (Exception e) {
                    // keeps 0 when the lookup fails
                }
                // The supplier must return a Number; any subtype is widened through longValue.
                return new CreateOptions(((Number) result).longValue());
            }
            case 4: {
                CallResultSupplier supplier = new CallResultSupplier(this.owner.call, 1);
                // Same fallback as kind 3, but with selector 1 on the CallResultSupplier, feeding
                // TimeoutOptions.
                Object result = 0L;
                try {
                    result = supplier.invoke();
                } catch (Exception e) {
                    // keeps 0 when the lookup fails
                }
                return new TimeoutOptions(((Number) result).longValue());
            }
            case 5:
                return new TouchExplorationSetting(this.owner.settings.getFlag("touch_exploration_enabled"));
            case 6:
                return new TransitionAnimationScale(this.owner.settings.getScale("transition_animation_scale"));
            default:
                return new WindowAnimationScale(this.owner.settings.getScale("window_animation_scale"));
        }
    }
}
