// Stand-in for Firebase Messaging's EnhancedIntentService: handleIntent processes one intent. No
// Firebase service runs here, so it records the intents it is handed.
package channels;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IntentHandler {
    public final List<Intent> handled = new ArrayList<>();

    public void handleIntent(Intent intent) {
        handled.add(intent);
    }
}
