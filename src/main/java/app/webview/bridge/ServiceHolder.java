/*
 * The source is typed as Object and fixed at construction, so users cast it.
 */
package app.webview.bridge;

/** Holds one device source, such as a system service or a ContentResolver. */
public final class ServiceHolder {
    public final Object value;

    public ServiceHolder(Object value) {
        this.value = value;
    }
}
