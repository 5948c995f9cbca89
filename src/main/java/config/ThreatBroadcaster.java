/*
 * Holds both listeners as Object, fixed at construction; the constructor doesn't check them, so
 * either may be null.
 */
package config;

/** The SDK's threat listener: the receivers of detected threats and of device-state changes. */
public final class ThreatBroadcaster {
    public final Object threatListener;
    public final Object stateListener;

    public ThreatBroadcaster(Object threatListener, Object stateListener) {
        this.threatListener = threatListener;
        this.stateListener = stateListener;
    }
}
