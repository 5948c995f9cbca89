/*
 * Checks ServiceLocator and SettingsSupplier. The locator bundles the app context, a Call, a
 * ScanState over the content resolver and a shared CheckContext, and the supplier's kind picks
 * which setting it reads through that locator. Values are first written into Robolectric's
 * settings store, then read back as typed objects. The locator's fields are lazy delegates, built
 * on first read and then cached.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.device.SupportStatus;
import app.dispatch2.Call;
import app.passkey.PasskeyHelper;
import app.runtime.CheckContext;
import app.webview.bridge.ScanState;

import appcontext.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service locator, its settings values and TextValue. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ContentResolver resolver = context.getContentResolver();
    /**
     * The locator receives this same object, so setting passkeyHelper on it afterwards changes
     * what a not-yet-read check sees.
     */
    final CheckContext checks = new CheckContext(3);

    ServiceLocator locator(Call call) {
        return new ServiceLocator(new AppContext(context), call, null, null, null, null, null, null, null, null,
                null, new ScanState(resolver), null, checks);
    }

    Object value(int kind) {
        // The first supplier always gives 7, which kind 3 reports; the second always throws.
        Call call = new Call(() -> 7L, () -> { throw new IllegalStateException(); });
        return new SettingsSupplier(locator(call), kind).invoke();
    }

    @Test
    public void settingsValuesAreReadFromTheDevice() {
        // Seeds the System, Secure and Global settings that kinds 1, 2, 5, 6 and 9 read back.
        Settings.System.putString(resolver, "auto_replace", "1");
        Settings.System.putString(resolver, "time_12_24", "24");
        Settings.Secure.putInt(resolver, "touch_exploration_enabled", 1);
        Settings.Global.putFloat(resolver, "transition_animation_scale", 0.5f);
        Settings.Global.putFloat(resolver, "window_animation_scale", 2f);
        ToggleSetting toggle = (ToggleSetting) value(1);
        assertEquals("1", toggle.value);
        // The toggle carries id 5 as well as the raw string value "1".
        assertEquals(5, toggle.id);
        assertEquals("24", ((TimeFormatSetting) value(2)).value);
        assertEquals(7L, ((CreateOptions) value(3)).value);
        assertEquals(0L, ((TimeoutOptions) value(4)).value);
        assertTrue(((TouchExplorationSetting) value(5)).value);
        assertEquals(0.5f, ((TransitionAnimationScale) value(6)).value, 0f);
        assertEquals(2f, ((WindowAnimationScale) value(9)).value, 0f);
    }

    @Test
    public void locatorBuildsEachFieldOnceOnFirstRead() {
        ServiceLocator locator = locator(null);
        // Nothing is built at construction; the telephony manager is created on the first
        // getValue, and later reads return the same instance.
        assertFalse(locator.telephony$delegate.isInitialized());
        Object telephony = locator.telephony$delegate.getValue();
        assertTrue(telephony instanceof TelephonyManager);
        assertSame(telephony, locator.telephony$delegate.getValue());
        assertNull(locator.idCache$delegate.getValue());
        // Nothing is seeded in this test, and the window animation scale reads 1.
        assertEquals(1f, ((WindowAnimationScale) locator.windowAnimationScale$delegate.getValue()).value, 0f);
        checks.passkeyHelper = PasskeyHelper.INSTANCE;
        // biometricsSheet had not been read before passkeyHelper was set, so its first computation
        // sees the helper.
        assertSame(SupportStatus.NOT_SUPPORTED, locator.biometricsSheet$delegate.getValue());
    }

    @Test
    public void textValueHoldsANonNullValue() {
        assertEquals("v", new TextValue("v").getValue());
        // TextValue rejects a null value at construction.
        assertThrows(NullPointerException.class, () -> new TextValue(null));
    }
}
