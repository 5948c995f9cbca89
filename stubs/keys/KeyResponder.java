// Stand-in for the Flutter embedding's KeyboardManager.Responder: handles a key event and answers the
// callback whether the framework handled it.
package keys;

import android.view.KeyEvent;

import common.StateHolder;

public interface KeyResponder {
    void sendKeyEventToFlutter(KeyEvent keyEvent, StateHolder callback);
}
