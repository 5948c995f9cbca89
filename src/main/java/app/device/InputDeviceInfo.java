/*
 * Immutable pair of an input device's name and vendor id.
 */
package app.device;

/** One input device: its name and vendor id. */
public final class InputDeviceInfo {
    public final String name;
    public final String vendor;

    public InputDeviceInfo(String name, String vendor) {
        this.name = name;
        this.vendor = vendor;
    }
}
