/*
 * Reads whether the app's manifest metadata turns on billing overrides testing, returning false on
 * any failure. It also carries volatile state fields that other code can set and read across
 * threads.
 */
package billing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.runtime.CheckContext;
import app.webview.bridge.PigeonDispatcher;
import proto.ResponseBuilder;

public final class TestingOverrideChecker {
    public final Context context;
    /**
     * These fields are volatile so a write on one thread is seen by readers on others without
     * locking, and none are set here.
     */
    public volatile boolean initialized;
    public volatile CheckContext connection;
    public volatile PigeonDispatcher listener;
    public volatile FlagHolder state;

    public TestingOverrideChecker(Context context) {
        this.context = context;
    }

    public final boolean isBillingOverridesTesting() {
        try {
            Context context = this.context;
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // Flag 128 is PackageManager.GET_META_DATA, without which metaData would not be filled
            // in.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
            // If the app declares no metadata, metaData is null and the resulting
            // NullPointerException is caught below, so the answer is false.
            return applicationInfo.metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            ResponseBuilder.logError("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            return false;
        }
    }
}
