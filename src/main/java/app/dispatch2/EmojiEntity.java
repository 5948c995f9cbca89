package app.dispatch2;

/** A row of WorkManager's Preference table: a key and its long value (null when unset). */
public final class EmojiEntity {
    public final String key;
    public final Long value;

    public EmojiEntity(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
