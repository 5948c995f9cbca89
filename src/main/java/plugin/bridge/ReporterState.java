/*
 * A single-value enum: ACTIVE is the only state it can hold.
 */
package plugin.bridge;

/** The threat notifier's state while the Dart side listens. */
public enum ReporterState {
    ACTIVE
}
