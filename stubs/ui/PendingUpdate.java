// Stand-in for a pending update of a library not identified: apply() carries it out.
package ui;

public interface PendingUpdate {
    void apply();
}
