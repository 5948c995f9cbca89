// Stand-in for AndroidX Lifecycle's SavedStateHandlesVM, the model that holds an owner's
// SavedStateHandles.
package app.providers;

public final class SavedStateHandlesHolder extends ScopedModel {
}
