/*
 * Copies a Call's details and text members, casting them to WidgetRefresher and String, which
 * throws ClassCastException for other types.
 */
package billing;

import app.dispatch2.Call;

public final class TypedPair {
    public final WidgetRefresher details;
    public final String text;

    public TypedPair(Call call) {
        this.details = (WidgetRefresher) call.details;
        this.text = (String) call.text;
    }
}
