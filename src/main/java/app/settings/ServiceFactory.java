/*
 * A Function0 that looks up one system service through the owning locator's application Context,
 * using the kind fixed at construction. Each invoke makes a fresh getSystemService call, so any
 * caching is up to the caller.
 */
package app.settings;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one of the locator's services per kind: the system service its field names, looked up in
 * the locator's context. Kinds 0, 2, 4 and 5 (autofillShield, checkHelper, one not kept, idCache)
 * name no service and build nothing.
 */
public final class ServiceFactory extends Lambda implements Function0 {
    public final int kind;
    public final ServiceLocator owner;

    public ServiceFactory(ServiceLocator owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * getSystemService returns null for a service name the device doesn't provide, so any case can
     * yield null, not only the default.
     */
    private Object service(String name) {
        return this.owner.context.context.getSystemService(name);
    }

    @Override
    public final Object invoke() {
        // For example, kind 6 gives the telephony service, while kind 4 falls to the default case
        // and gives null.
        switch (this.kind) {
            case 1:
                return service(Context.AUTOFILL_MANAGER_SERVICE);
            case 3:
                return service(Context.ACTIVITY_SERVICE);
            case 6:
                return service(Context.TELEPHONY_SERVICE);
            case 7:
                return service(Context.SHORTCUT_SERVICE);
            case 8:
                return service(Context.CREDENTIAL_SERVICE);
            case 9:
                return service(Context.AUDIO_SERVICE);
            case 10:
                return service(Context.SEARCH_SERVICE);
            default:
                return null;
        }
    }
}
