// Stand-in for AndroidX Lifecycle's ViewModel, the base of the models a store keeps.
package app.providers;

public abstract class ScopedModel {
}
