// Stand-in for Firebase Messaging's TopicsSubscriber: d(operation) queues a topic operation and
// returns its task; f() starts the sync that would send the queued operations, so it is recorded
// only when there are operations. Nothing is sent.
package O4;

import java.util.ArrayList;
import java.util.List;

import l3.o_2;

public final class D_2 {
    public final List<A_2> pending = new ArrayList<>();
    public boolean syncStarted;

    public o_2<Void> d(A_2 operation) {
        pending.add(operation);
        return new o_2<>();
    }

    public void f() {
        if (!pending.isEmpty()) {
            syncStarted = true;
        }
    }
}
