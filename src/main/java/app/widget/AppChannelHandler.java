/*
 * Answers platform-channel method calls for a MainActivity. The kind fixed at construction picks
 * one of four behaviours: toggling FLAG_SECURE on the activity window, opening the app's
 * notification settings, storing, inspecting or clearing widget snapshot JSON files under
 * filesDir/widgets, or switching which launcher alias component is enabled. Each call is
 * dispatched first on kind and then on the method name, and any name a branch does not recognise
 * gets notImplemented. The snapshot branch calls WidgetUpdater.updateAllWidgets after its writes
 * and clears. The icon branch reads the activity's launcherAliases map, whose keys are preset ids
 * and whose values are passed to componentFor.
 */
package app.widget;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.WindowManager;

import com.pririmex.app.MainActivity;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AppChannelHandler implements MethodCallHandler {
    // 0: screen protection, 1: notification settings, 2: widget snapshot, otherwise: launcher icon
    public final int kind;

    /**
     * Supplies the window, package name, application context, PackageManager and launcher alias
     * map that every branch works against.
     */
    public final MainActivity activity;

    public AppChannelHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodResult methodResult) {
        // Every path answers exactly once: success, error or notImplemented.
        switch (this.kind) {
            case 0: {
                String method = methodCall.method;
                if (Intrinsics.areEqual(method, "enableProtection")) {
                    // FLAG_SECURE keeps the window's content out of screenshots and non-secure
                    // displays; passing it as both value and mask sets only that bit and leaves
                    // the other window flags alone.
                    this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    methodResult.success(null);
                    return;
                } else if (Intrinsics.areEqual(method, "disableProtection")) {
                    // Only FLAG_SECURE is cleared, so other window flags stay as they were, and
                    // calling this while protection is already off still answers success.
                    this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    methodResult.success(null);
                    return;
                } else {
                    methodResult.notImplemented();
                    return;
                }
            }
            case 1: {
                // Only "open" is handled in this branch, and any arguments it carries are ignored.
                if (!Intrinsics.areEqual(methodCall.method, "open")) {
                    methodResult.notImplemented();
                    return;
                } else {
                    try {
                        // The settings screen is chosen by action string, and the package extra
                        // tells it which app to show. startActivity throws when no activity
                        // handles the intent, which sends control to the fallback.
                        this.activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", this.activity.getPackageName()));
                        methodResult.success(null);
                        return;
                    } catch (Exception ignored) {
                        // Fall back to the app details screen
                        try {
                            // The package: URI built from the package name names the app whose
                            // details screen opens; only if this also throws does the caller get
                            // an "unavailable" error carrying the second exception's message.
                            this.activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.activity.getPackageName(), null)));
                            methodResult.success(null);
                            return;
                        } catch (Exception fallbackError) {
                            methodResult.error("unavailable", fallbackError.getMessage(), null);
                            return;
                        }
                    }
                }
            }
            case 2: {
                // The application context, not the activity, supplies the files directory and is
                // what the widget refresh receives.
                Context appContext = this.activity.getApplicationContext();
                String method = methodCall.method;
                if (method != null) {
                    // Dispatch compares the name's hash first and then confirms with equals,
                    // because different strings can share a hash; a hash match whose equals fails
                    // falls through to break and then to notImplemented.
                    switch (method.hashCode()) {
                        case -1561509181:
                            if (method.equals("writeSnapshot")) {
                                // A missing or null snapshot argument is the only case answered
                                // with an error; every other outcome is reported through the ok
                                // flag.
                                String snapshot = (String) methodCall.argument("snapshot");
                                if (snapshot == null) {
                                    methodResult.error("invalid_args", "snapshot is required", null);
                                    return;
                                }
                                String amounts = (String) methodCall.argument("amounts");
                                boolean ok = false;
                                boolean snapshotValid;
                                try {
                                    // optInt returns -1 when "v" is absent or cannot be read as a
                                    // number, so only a JSON object carrying version 1 passes.
                                    // Text that is not a JSON object throws and is treated as
                                    // invalid, so both {"v":2} and [] are rejected.
                                    snapshotValid = new JSONObject(snapshot).optInt("v", -1) == 1;
                                } catch (Exception ignored) {
                                    snapshotValid = false;
                                }
                                if (snapshotValid) {
                                    // amounts is optional, but when present it must pass the same
                                    // version-1 check, and a rejection leaves ok false so neither
                                    // file is written. For example, snapshot {"v":1} with amounts
                                    // {"v":2} writes nothing and answers ok=false. Only payload
                                    // lengths are logged, never their content.
                                    if (amounts != null) {
                                        try {
                                            if (new JSONObject(amounts).optInt("v", -1) != 1) {
                                                Log.w("WidgetSnapshotStore", "rejected amounts payload (" + amounts.length() + " chars): invalid or wrong version");
                                            } else {
                                                ok = true;
                                            }
                                        } catch (Exception ignored) {
                                            Log.w("WidgetSnapshotStore", "rejected amounts payload (" + amounts.length() + " chars): invalid or wrong version");
                                        }
                                    } else {
                                        ok = true;
                                    }
                                    if (ok) {
                                        // The directory is created on demand; if it neither exists
                                        // nor can be made, nothing is written.
                                        File dir = new File(appContext.getFilesDir(), "widgets");
                                        if (!dir.exists() && !dir.mkdirs()) {
                                            Log.w("WidgetSnapshotStore", "could not create widget snapshot directory");
                                            ok = false;
                                        } else if (WidgetSnapshotFiles.writeFileAtomically(new File(dir, "snapshot.json"), snapshot)) {
                                            File amountsFile = new File(dir, "amounts.json");
                                            if (amounts == null) {
                                                // No amounts sent: drop any stale amounts file
                                                if (amountsFile.exists() && !amountsFile.delete()) {
                                                    ok = false;
                                                }
                                            } else {
                                                // Reaching this line means every earlier step
                                                // succeeded, so ok becomes exactly the result of
                                                // writing amounts.
                                                ok = WidgetSnapshotFiles.writeFileAtomically(amountsFile, amounts);
                                            }
                                        } else {
                                            ok = false;
                                        }
                                    }
                                } else {
                                    Log.w("WidgetSnapshotStore", "rejected snapshot payload (" + snapshot.length() + " chars): invalid or wrong version");
                                }
                                // Widgets are refreshed on every writeSnapshot path past the
                                // argument check, including rejected payloads and failed writes.
                                // The reply is then a success carrying a map with the single key
                                // ok.
                                WidgetUpdater.updateAllWidgets(appContext);
                                methodResult.success(MapsKt.mapOf(new Pair("ok", Boolean.valueOf(ok))));
                                return;
                            }
                            break;
                        case -1380654986:
                            if (method.equals("getDiagnostics")) {
                                // These paths are rebuilt here, so they must stay in step with the
                                // directory and file names used by writeSnapshot and
                                // clearSnapshot.
                                File dir = new File(appContext.getFilesDir(), "widgets");
                                File snapshotFile = new File(dir, "snapshot.json");
                                Pair snapshotExists = new Pair("snapshotExists", Boolean.valueOf(snapshotFile.exists()));
                                Pair amountsExists = new Pair("amountsExists", Boolean.valueOf(new File(dir, "amounts.json").exists()));
                                // When readJsonFile returns null, generatedAt is null; otherwise
                                // it comes from optNonEmptyString on the parsed snapshot. The
                                // reply map holds snapshotExists, amountsExists and generatedAt.
                                JSONObject snapshotJson = WidgetSnapshotFiles.readJsonFile(snapshotFile);
                                methodResult.success(MapsKt.mapOf(snapshotExists, amountsExists, new Pair("generatedAt", snapshotJson != null ? WidgetSnapshotFiles.optNonEmptyString("generatedAt", snapshotJson) : null)));
                                return;
                            }
                            break;
                        case -453356751:
                            if (method.equals("clearSnapshot")) {
                                File dir = new File(appContext.getFilesDir(), "widgets");
                                boolean ok = true;
                                // A missing directory counts as already cleared and answers
                                // ok=true.
                                if (dir.exists()) {
                                    File[] files = dir.listFiles();
                                    if (files != null) {
                                        // Entries are deleted one level deep. A failure is
                                        // recorded but does not stop the loop, so the remaining
                                        // files are still attempted, and a null listing from
                                        // listFiles skips the loop entirely.
                                        for (File file : files) {
                                            if (!file.delete()) {
                                                ok = false;
                                            }
                                        }
                                    }
                                    // File.delete removes only an empty directory, so this also
                                    // fails and leaves ok false whenever any entry above could not
                                    // be deleted.
                                    if (!dir.delete()) {
                                        ok = false;
                                    }
                                }
                                // Widgets are refreshed whether or not the deletion fully
                                // succeeded.
                                WidgetUpdater.updateAllWidgets(appContext);
                                methodResult.success(MapsKt.mapOf(new Pair("ok", Boolean.valueOf(ok))));
                                return;
                            }
                            break;
                    }
                }
                methodResult.notImplemented();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                // launcherAliases maps preset ids to alias names, and its insertion order decides
                // which enabled alias getIcon reports first.
                LinkedHashMap aliases = mainActivity.launcherAliases;
                String method = methodCall.method;
                if (method != null) {
                    int hashCode = method.hashCode();
                    // "crimson" is what getIcon answers when no alias is explicitly enabled,
                    // because that loop checks only the ENABLED state and never DEFAULT.
                    String current = "crimson";
                    if (hashCode != -75455249) {
                        if (hashCode != 1158616740) {
                            if (hashCode == 1984654331 && method.equals("setIcon")) {
                                String requested = (String) methodCall.argument("icon");
                                // A null icon argument and an id that is not a key both end as
                                // unknown_icon before any component changes.
                                Object alias = requested != null ? aliases.get(requested) : null;
                                if (alias == null) {
                                    methodResult.error("unknown_icon", "no icon variant for the requested preset id", null);
                                    return;
                                }
                                try {
                                    PackageManager packageManager = mainActivity.getPackageManager();
                                    // The requested alias is enabled before any other is disabled,
                                    // so at least one alias stays enabled throughout the switch.
                                    // DONT_KILL_APP asks the system not to stop the running app
                                    // for the change.
                                    packageManager.setComponentEnabledSetting(mainActivity.componentFor((String) alias), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                                    for (Map.Entry entry : (Set<Map.Entry>) aliases.entrySet()) {
                                        String key = (String) entry.getKey();
                                        String value = (String) entry.getValue();
                                        // Entries are compared by alias name rather than by key,
                                        // so any other key that maps to the same alias is not
                                        // disabled.
                                        if (!Intrinsics.areEqual(value, alias)) {
                                            int componentEnabledSetting = packageManager.getComponentEnabledSetting(mainActivity.componentFor(value));
                                            // "crimson" is enabled by default, so its default state (0) counts as enabled
                                            if (componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || (Intrinsics.areEqual(key, "crimson") && componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)) {
                                                // Aliases already DISABLED, and non-crimson aliases
                                                // in DEFAULT state, are left untouched. For example,
                                                // switching from crimson in its default state to
                                                // another preset enables that preset and explicitly
                                                // disables crimson.
                                                packageManager.setComponentEnabledSetting(mainActivity.componentFor(value), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                                            }
                                        }
                                    }
                                    methodResult.success(MapsKt.mapOf(new Pair("ok", Boolean.TRUE)));
                                    return;
                                } catch (Exception e) {
                                    // Changes already made before the exception stay in place: the
                                    // target may already be enabled and some other aliases
                                    // disabled.
                                    methodResult.error("set_failed", e.getMessage(), null);
                                    return;
                                }
                            }
                        } else if (method.equals("isSupported")) {
                            // isSupported takes no arguments and always reports true.
                            methodResult.success(MapsKt.mapOf(new Pair("supported", Boolean.TRUE)));
                            return;
                        }
                    } else if (method.equals("getIcon")) {
                        // Reports the key of the first alias, in map order, whose state is
                        // explicitly ENABLED.
                        for (Map.Entry entry : (Set<Map.Entry>) aliases.entrySet()) {
                            String key = (String) entry.getKey();
                            if (mainActivity.getPackageManager().getComponentEnabledSetting(mainActivity.componentFor((String) entry.getValue())) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                                current = key;
                                break;
                            }
                        }
                        methodResult.success(MapsKt.mapOf(new Pair("icon", current)));
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            }
        }
    }
}
