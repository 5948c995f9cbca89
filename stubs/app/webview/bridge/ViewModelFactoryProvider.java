// Stand-in for AndroidX Lifecycle's ViewModelProvider: returns the store's model under a key when
// it is of the class asked for, else creates one with the factory and extras and keeps it there.
package app.webview.bridge;

import app.extras.CreationExtras;
import app.extras.EmptyCreationExtras;
import app.providers.ScopedModel;
import app.providers.ScopedModelFactory;
import app.providers.ScopedModelStore;
import app.providers.VM;

public final class ViewModelFactoryProvider {
    private final ScopedModelStore store;
    private final ScopedModelFactory factory;
    private final CreationExtras extras;

    public ViewModelFactoryProvider(VM owner, ScopedModelFactory factory) {
        this(owner.getViewModelStore(), factory, EmptyCreationExtras.INSTANCE);
    }

    public ViewModelFactoryProvider(ScopedModelStore store, ScopedModelFactory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public ScopedModel get(Class modelClass) {
        // With no canonical name the key ends in null here; AndroidX throws instead.
        return getWithKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName());
    }

    public ScopedModel getWithKey(Class modelClass, String key) {
        ScopedModel model = store.map.get(key);
        if (modelClass.isInstance(model)) {
            return model;
        }
        // Extras go through unchanged; AndroidX first adds the key under VIEW_MODEL_KEY.
        model = factory.create(modelClass, extras);
        store.map.put(key, model);
        return model;
    }
}
