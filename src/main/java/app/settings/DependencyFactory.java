/*
 * A no-argument Kotlin function whose result depends on the kind fixed at construction, so one
 * class serves several dependencies. Each call builds its result afresh, and nothing is cached
 * here.
 */
package app.settings;

import android.content.Context;

import app.providers.SystemInfoProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one of the locator's dependencies per kind: notifications (4) and vibrateFeedback (8) are
 * the system services they name, biometricsSheet (12) the support status of the locator's check
 * context. The other kinds name nothing the locator holds and build nothing.
 */
public final class DependencyFactory extends Lambda implements Function0 {
    public final int kind;
    public final ServiceLocator owner;

    public DependencyFactory(ServiceLocator owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                // Reaches the application Context through the locator's AppContext; the result
                // comes back as an Object, so callers must cast it.
                return this.owner.context.context.getSystemService(Context.NOTIFICATION_SERVICE);
            case 8:
                return this.owner.context.context.getSystemService(Context.VIBRATOR_SERVICE);
            case 12:
                // Builds a provider with kind 8 over the locator's check context and returns its
                // result straight away.
                return new SystemInfoProvider(this.owner.checkContext, 8).invoke();
            default:
                return null;
        }
    }
}
