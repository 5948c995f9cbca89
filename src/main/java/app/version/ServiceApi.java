/*
 * Pairs a system service, typed as Object, with the int kind that picks its wrapper.
 */
package app.version;

/** A system service with the kind of its wrapper (6: the keyguard). */
public final class ServiceApi {
    public final Object service;
    public final int kind;

    public ServiceApi(Object service, int kind) {
        this.service = service;
        this.kind = kind;
    }
}
