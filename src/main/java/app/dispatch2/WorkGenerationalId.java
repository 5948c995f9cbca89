/*
 * Immutable wrapper around a work spec id.
 */
package app.dispatch2;

/** A work's id as its listeners are told it (WorkManager's WorkGenerationalId). */
public final class WorkGenerationalId {
    public final String workSpecId;

    public WorkGenerationalId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
