/*
 * Keeps the source typed as Object, so users cast it back before use.
 */
package app.threat;

/** Holds the sensor source (a SensorManager). */
public final class SensorSource {
    public final Object value;

    public SensorSource(Object value) {
        this.value = value;
    }
}
