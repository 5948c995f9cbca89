// Stand-in for a configuration request of a library not identified: the configuration it loads and
// the executor its listener runs on.
package config;

import java.util.concurrent.Executor;

public final class ConfigRequest {
    public final ProviderConfig config;
    public final Executor executor;

    public ConfigRequest(ProviderConfig config, Executor executor) {
        this.config = config;
        this.executor = executor;
    }
}
