/*
 * Immutable pair of a codec name and its supported MIME types; the list is kept as given.
 */
package app.device;

import java.util.List;

/** One media codec: its name and the MIME types it supports. */
public final class CodecInfo {
    public final String name;
    public final List<String> capabilities;

    public CodecInfo(String name, List<String> capabilities) {
        this.name = name;
        this.capabilities = capabilities;
    }
}
