// Stand-in for firebase_messaging's FlutterFirebaseMessagingBackgroundExecutor. No background Dart
// isolate runs here: each message intent is recorded and the latch released, as the Dart handler's
// reply would.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class FlutterFirebaseMessagingBackgroundExecutor {
    public final List<Intent> handled = new ArrayList<>();

    public void executeDartCallbackInBackgroundIsolate(Intent intent, CountDownLatch latch) {
        handled.add(intent);
        if (latch != null) {
            latch.countDown();
        }
    }
}
