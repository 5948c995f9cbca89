package app.dispatch2;

/** A work's id as its listeners are told it (WorkManager's WorkGenerationalId). */
public final class WorkInfo {
    public final String workSpecId;

    public WorkInfo(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
