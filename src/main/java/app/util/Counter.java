/*
 * Immutable wrapper that carries one int count into a callback.
 */
package app.util;

/** A count a callback is made with. */
public final class Counter {
    public final int count;

    public Counter(int count) {
        this.count = count;
    }
}
