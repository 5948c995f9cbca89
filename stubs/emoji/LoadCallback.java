// Stand-in for AndroidX emoji2's background loader callback: passes the outcome on to the callback
// and then shuts the load's executor down.
package emoji;

import commands.CommandRunner;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoadCallback extends CommandRunner {
    public final CommandRunner callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(CommandRunner callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
