/*
 * An immutable record of what a run needs; enabled is fixed at construction, so a disabled runner
 * stays disabled.
 */
package checks;

/** Runs the checks for a host with its device settings and options, when enabled. */
public final class CheckRunner {
    public final CheckHost host;
    public final Object settings;
    public final Object options;
    public final boolean enabled;

    public CheckRunner(CheckHost host, Object settings, Object options, boolean enabled) {
        this.host = host;
        this.settings = settings;
        this.options = options;
        this.enabled = enabled;
    }
}
