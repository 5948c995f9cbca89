// Stand-in for AndroidX WorkManager's ListenableWorker.Result.Retry: the work is to be retried.
package core;

public final class RetryResult {
}
