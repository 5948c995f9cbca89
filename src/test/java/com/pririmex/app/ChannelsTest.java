/*
 * Tests the four platform channels of MainActivity by calling them as the Dart side does. Each
 * test checks the replies and also their effects: widget files and a placed widget, the window's
 * FLAG_SECURE bit, the settings screen started, and which launcher aliases are enabled. JUnit
 * builds a new instance per test, so each test gets its own launched activity and files.
 */
package com.pririmex.app;

import static com.pririmex.app.AppHarness.NOT_IMPLEMENTED;
import static com.pririmex.app.AppHarness.call;
import static com.pririmex.app.AppHarness.json;
import static com.pririmex.app.AppHarness.place;
import static com.pririmex.app.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/** The four platform channels that MainActivity binds, called as the Dart side calls them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    static final String WIDGETS = "com.pririmex.app/widget_data";
    /**
     * json() turns the single quotes into double quotes and {now-0} into the current instant.
     * generatedAt stays fixed, so the diagnostics check can compare it exactly.
     */
    static final String SNAPSHOT = "{'v':1,'generatedAt':'2024-05-01T10:00:00Z','netWorth':{'asOf':'{now-0}','direction':'up','changePercent':'+2%'}}";
    MainActivity activity = AppHarness.launch();
    /**
     * The directory where the widget channel keeps snapshot.json and amounts.json.
     */
    File dir = new File(activity.getFilesDir(), "widgets");

    /**
     * Both keys are always sent. HashMap accepts the null values some calls need, which Map.of
     * would reject.
     */
    Object write(Object snapshot, String amounts) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("snapshot", snapshot);
        arguments.put("amounts", amounts);
        return call(activity, WIDGETS, "writeSnapshot", arguments);
    }

    @Test
    public void widgetDataWritesDiagnosesClearsAndRerenders() {
        View placed = place(NetWorthWidgetProvider.class, R.layout.widget_net_worth_small);
        // Before any snapshot, the widget shows its empty section.
        assertEquals(View.VISIBLE, placed.findViewById(R.id.section_empty).getVisibility());
        assertEquals(Map.of("ok", true), write(json(SNAPSHOT), json("{'v':1}")));
        // Writing re-renders the placed widget, so direction up shows as ▲ Up.
        assertEquals("▲ Up", text(placed, R.id.heroDirection));
        // The listing is sorted through a TreeSet because File.list gives no fixed order.
        assertEquals(Arrays.asList("amounts.json", "snapshot.json"), Arrays.asList(new java.util.TreeSet<>(Arrays.asList(dir.list())).toArray()));
        assertEquals(Map.of("snapshotExists", true, "amountsExists", true, "generatedAt", "2024-05-01T10:00:00Z"),
                call(activity, WIDGETS, "getDiagnostics", null));

        // A null amounts deletes amounts.json while the snapshot is still written. A v of 2 in
        // either file gives ok false, and a missing snapshot is an invalid_args error.
        assertEquals(Map.of("ok", true), write(json(SNAPSHOT), null));
        assertFalse(new File(dir, "amounts.json").exists());
        assertEquals(Map.of("ok", false), write(json(SNAPSHOT), "{\"v\":2}"));
        assertEquals(Map.of("ok", false), write("{\"v\":2}", null));
        assertEquals("error invalid_args: snapshot is required", write(null, null));

        assertEquals(Map.of("ok", true), call(activity, WIDGETS, "clearSnapshot", null));
        // Clearing removes the whole directory, and the widget falls back to its empty section.
        assertFalse(dir.exists());
        assertEquals(View.VISIBLE, placed.findViewById(R.id.section_empty).getVisibility());
        // Built with HashMap because Map.of rejects the null generatedAt.
        Map<String, Object> cleared = new HashMap<>();
        cleared.put("snapshotExists", false);
        cleared.put("amountsExists", false);
        cleared.put("generatedAt", null);
        assertEquals(cleared, call(activity, WIDGETS, "getDiagnostics", null));
        // An unknown method name on a bound channel answers notImplemented.
        assertEquals(NOT_IMPLEMENTED, call(activity, WIDGETS, "writeSnapshots", null));
    }

    @Test
    public void screenCaptureProtectionSetsAndClearsFlagSecure() {
        String channel = "com.pririmex.app/screen_capture";
        call(activity, channel, "enableProtection", null);
        // Masking with FLAG_SECURE tests that one bit alone, whatever other window flags are set.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        call(activity, channel, "disableProtection", null);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(NOT_IMPLEMENTED, call(activity, channel, "protect", null));
    }

    @Test
    public void notificationSettingsOpenFallsBackToAppDetailsThenUnavailable() {
        String channel = "com.pririmex.app/notification_settings";
        ShadowApplication app = shadowOf(activity.getApplication());
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. So with nothing registered, open ends in the unavailable error.
        app.checkActivities(true);
        assertTrue(call(activity, channel, "open", null).toString().startsWith("error unavailable: "));
        ComponentName settings = new ComponentName("com.android.settings", "Settings");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(settings);
        // Once app details resolves, open succeeds with null and starts that screen. After the
        // notification settings filter is added, that screen is preferred and carries the app's
        // package.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(settings, filter("android.settings.APPLICATION_DETAILS_SETTINGS", "package"));
        assertEquals(null, call(activity, channel, "open", null));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(settings, filter("android.settings.APP_NOTIFICATION_SETTINGS", null));
        assertEquals(null, call(activity, channel, "open", null));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pririmex.app", opened.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertEquals(NOT_IMPLEMENTED, call(activity, channel, "close", null));
    }

    static IntentFilter filter(String action, String scheme) {
        // An implicit intent only resolves through startActivity when the filter has
        // CATEGORY_DEFAULT. With a scheme, the filter matches only intents whose data uses that
        // scheme.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        return filter;
    }

    @Test
    public void appIconSwitchesLauncherAliases() {
        String channel = "com.pririmex.app/app_icon";
        PackageManager pm = activity.getPackageManager();
        assertEquals(Map.of("supported", true), call(activity, channel, "isSupported", null));
        // Before any setIcon, the icon reads as crimson.
        assertEquals(Map.of("icon", "crimson"), call(activity, channel, "getIcon", null));
        assertEquals(Map.of("ok", true), call(activity, channel, "setIcon", Map.of("icon", "teal")));
        // setIcon enables the chosen launcher alias and disables the others, seen here on
        // LauncherTeal and LauncherDefault and, after gold, on LauncherTeal again.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(activity.componentFor("LauncherTeal")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(activity.componentFor("LauncherDefault")));
        assertEquals(Map.of("icon", "teal"), call(activity, channel, "getIcon", null));
        assertEquals(Map.of("ok", true), call(activity, channel, "setIcon", Map.of("icon", "gold")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(activity.componentFor("LauncherTeal")));
        // An unknown preset is an error and leaves the current icon, gold, in place.
        assertEquals("error unknown_icon: no icon variant for the requested preset id", call(activity, channel, "setIcon", Map.of("icon", "pink")));
        assertEquals(Map.of("icon", "gold"), call(activity, channel, "getIcon", null));
        assertEquals(NOT_IMPLEMENTED, call(activity, channel, "resetIcon", null));
    }
}
