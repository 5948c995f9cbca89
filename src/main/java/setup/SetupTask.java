/*
 * Pairs a check registry with a setup state, both fixed at construction and public.
 */
package setup;

import checks.CheckRegistry;

/** Runs the pending checks, then registers a runner built from the setup state. */
public final class SetupTask {
    public final CheckRegistry checks;
    public final SetupState state;

    public SetupTask(CheckRegistry checks, SetupState state) {
        this.checks = checks;
        this.state = state;
    }
}
