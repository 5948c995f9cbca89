// Stand-in for AndroidX Lifecycle's Lifecycle.Event (the events the code sends or maps).
package app.providers;

public enum LifecycleEvent {
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
