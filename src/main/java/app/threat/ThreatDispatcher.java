package app.threat;

/** Holds the sensor source (a SensorManager). */
public final class ThreatDispatcher {
    public final Object value;

    public ThreatDispatcher(Object value) {
        this.value = value;
    }
}
