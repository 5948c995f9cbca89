/*
 * Immutable pair of a sensor's name and vendor name.
 */
package app.device;

/** One sensor: its name and vendor. */
public final class SensorInfo {
    public final String sensorName;
    public final String vendorName;

    public SensorInfo(String sensorName, String vendorName) {
        this.sensorName = sensorName;
        this.vendorName = vendorName;
    }
}
