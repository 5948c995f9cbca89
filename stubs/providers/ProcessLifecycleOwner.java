// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: the process's lifecycle registry, the
// counts of started and resumed activities, and whether pause and stop were sent.
package providers;

public final class ProcessLifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry();
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
