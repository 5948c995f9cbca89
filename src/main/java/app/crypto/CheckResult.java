/*
 * Reduces a check's part results to one detected flag. The stored and dispatched decisions both
 * follow that flag.
 */
package app.crypto;

/**
 * The result of a check, made from the pass flags of its parts: a failed part makes it a detection,
 * which is stored and dispatched.
 */
public final class CheckResult {
    public final boolean detected;

    public CheckResult(boolean first, boolean second, boolean third) {
        // detected is false only when all three flags pass. For example, (true, true, false) gives
        // detected = true.
        this.detected = !(first && second && third);
    }

    public boolean shouldStore() {
        return this.detected;
    }

    public boolean shouldDispatch() {
        return this.detected;
    }

    /** How long the check took, in milliseconds, where it is measured. */
    public long durationMs;
}
