// Stand-in for WorkManager's Operation: PENDING is its in-progress state.
package operation;

import state.ShortcutManager;

public interface TrackedOperation {
    ShortcutManager PENDING = new ShortcutManager();
}
