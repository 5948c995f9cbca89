// Stand-in for AndroidX WorkManager's JobListenableFuture: a is the SettableFuture that follows
// the job.
package n1;

import y1.j_2;

public final class l {
    public final j_2 a = new j_2();
}
