// Stand-in for a provider configuration of a library not identified: its loader and its executor.
// A load gives a PendingLoad, which keeps the continuation and listener handed to it with their
// executors.
package config;

import java.util.concurrent.Executor;

import handlers.TaskCallback;

public final class ProviderConfig {
    public final Loader loader = new Loader();
    public final Executor executor;

    public ProviderConfig(Executor executor) {
        this.executor = executor;
    }

    /** Starts loads; keeps the last one. */
    public static final class Loader {
        public PendingLoad last;

        public PendingLoad load() {
            last = new PendingLoad();
            return last;
        }
    }

    /** A load in progress: its continuation (with the load that follows it) or its listener. */
    public static final class PendingLoad {
        public Executor executor;
        public TaskCallback callback;
        public PendingLoad next;

        public PendingLoad continueWith(Executor executor, TaskCallback callback) {
            this.executor = executor;
            this.callback = callback;
            next = new PendingLoad();
            return next;
        }

        public void addListener(Executor executor, TaskCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }
    }
}
