/*
 * The source is typed as Object and fixed at construction, so users cast it.
 */
package app.version;

/** Holds one device source, such as a system service or a ContentResolver. */
public final class VersionHolder {
    public final Object value;

    public VersionHolder(Object value) {
        this.value = value;
    }
}
