/*
 * Immutable holder for the Context used to read battery capacity.
 */
package app.power;

import android.content.Context;

/** The context the battery capacity is read with. */
public final class BatteryInfoSource {
    public final Context context;

    public BatteryInfoSource(Context context) {
        this.context = context;
    }
}
