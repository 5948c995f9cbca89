/*
 * Groups three lazily computed values, first, second and fallback, each produced by its Lazy only
 * when first read.
 */
package values;

import kotlin.Lazy;

/** The device ids, each computed when first read. */
public final class IdValues {
    public final Lazy<?> first;
    public final Lazy<?> second;
    public final Lazy<?> fallback;

    public IdValues(Lazy<?> first, Lazy<?> second, Lazy<?> fallback) {
        this.first = first;
        this.second = second;
        this.fallback = fallback;
    }
}
