// Stand-in for WorkManager's Operation.State.SUCCESS.
package operation;

import state.ShortcutManager;

public final class SucceededState extends ShortcutManager {
}
