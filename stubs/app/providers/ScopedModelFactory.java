// Stand-in for AndroidX Lifecycle's ViewModelProvider.Factory: creates a model of a class.
package app.providers;

import app.extras.CreationExtras;

public interface ScopedModelFactory {
    ScopedModel create(Class modelClass, CreationExtras extras);
}
