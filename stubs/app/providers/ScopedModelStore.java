// Stand-in for AndroidX Lifecycle's ViewModelStore: the models kept by key.
package app.providers;

import java.util.HashMap;

public final class ScopedModelStore {
    public final HashMap<String, ScopedModel> map = new HashMap<>();
}
