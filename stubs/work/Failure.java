// Stand-in for AndroidX WorkManager's ListenableWorker.Result.Failure: the work failed.
package work;

public final class Failure {
}
