// Stand-in for webview_flutter's pigeon result callbacks. Kind 6 is JavaScriptChannel.postMessage's,
// which ignores the result.
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchCallback implements Function1<Object, Unit> {
    public SwitchCallback(int kind) {
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
