/*
 * Immutable key/value row; a null value stands for an unset preference.
 */
package app.dispatch2;

/** A row of WorkManager's Preference table: a key and its long value (null when unset). */
public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
