// Stand-in for Firebase Messaging's WakeLockHolder: complete(intent) ends the intent's wakeful work;
// no wake lock is held here, so it records the intents completed.
package app.service;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ServiceBroadcaster {
    public static final List<Intent> completed = new ArrayList<>();

    private ServiceBroadcaster() {
    }

    public static void complete(Intent intent) {
        completed.add(intent);
    }
}
