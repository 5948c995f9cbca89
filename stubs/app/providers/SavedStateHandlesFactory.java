// Stand-in for AndroidX Lifecycle's factory of SavedStateHandlesVM (SavedStateHandleSupport).
package app.providers;

import app.extras.CreationExtras;

public final class SavedStateHandlesFactory implements ScopedModelFactory {
    @Override
    public ScopedModel create(Class modelClass, CreationExtras extras) {
        return new SavedStateHandlesHolder();
    }
}
