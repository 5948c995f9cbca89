// Stand-in for AndroidX Lifecycle's ViewModelStoreOwner: the owner of a model store.
package app.providers;

public interface VM {
    ScopedModelStore getViewModelStore();
}
