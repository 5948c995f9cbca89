/*
 * Drives QuickActionsApi through an in-process BinaryMessenger, sending on the same channel names
 * the Dart side uses and reading back the reply lists. setUp must come before any send: given a
 * handler, it binds getLaunchAction, setShortcutItems and clearShortcutItems to it; given null, it
 * unbinds them, and those channels then reply with null. The remaining tests check that only
 * failed launch results are logged, that shortcut items compare by all three fields, and how the
 * library version text is put together.
 */
package app.quickactions;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import app.dispatch2.QuickActionsHandler;
import app.version.LibraryVersion;
import app.version.LibraryVersionRegistry;
import app.version.LibraryVersionSet;

import codec.ApiCodec;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import messaging.BinaryMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import result.Result;

/** The quick actions channels and values, and the library version text. */
@RunWith(RobolectricTestRunner.class)
public class QuickActionsTest {
    /**
     * Prefix of every channel name; the method name is appended to it.
     */
    static final String API = "dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsApi.";
    final BinaryMessenger messenger = new BinaryMessenger();

    /** Sends a message as the Dart side does and returns the reply. */
    Object send(String method, Object message) {
        // Starts as "no reply" so that a callback which never runs shows up as that text, whereas
        // a null value means the messenger did reply, with null.
        Object[] reply = {"no reply"};
        // Relies on the messenger calling the reply callback before send returns; an asynchronous
        // reply would leave the placeholder in place.
        messenger.send(API + method, message, value -> reply[0] = value);
        return reply[0];
    }

    @Test
    public void setUpBindsTheChannelsToTheHostAndNullUnbindsThem() {
        // The launching intent carries the action extra, which the first getLaunchAction returns.
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra(QuickActionsHandler.EXTRA_ACTION, "add_transaction")).get();
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        shortcuts.setDynamicShortcuts(List.of(new ShortcutInfo.Builder(activity, "add").setShortLabel("Add")
                .setIntent(new Intent(Intent.ACTION_VIEW)).build()));
        QuickActionsApi.setUp(messenger, new QuickActionsHandler(activity));

        assertEquals(singletonList("add_transaction"), send("getLaunchAction", null));
        // The action is used up by the first call, so a second call replies with a single null
        // element.
        assertEquals(singletonList(null), send("getLaunchAction", null));
        // clearShortcutItems replies with a single null and removes the dynamic shortcut seeded
        // above.
        assertEquals(singletonList(null), send("clearShortcutItems", null));
        assertTrue(shortcuts.getDynamicShortcuts().isEmpty());

        QuickActionsApi.setUp(messenger, null);
        for (String method : List.of("getLaunchAction", "setShortcutItems", "clearShortcutItems")) {
            assertNull(send(method, null));
        }
        // The client and the host each hold their own codec instance; the client's codec has kind
        // 4.
        assertEquals(4, ((ApiCodec) QuickActionsApiClient.codec$delegate.getValue()).kind);
        assertNotSame(QuickActionsApi.codec$delegate.getValue(), QuickActionsApiClient.codec$delegate.getValue());
        assertSame(messenger, new QuickActionsApiClient(messenger).binaryMessenger);
        // The client constructor rejects a null messenger.
        assertThrows(NullPointerException.class, () -> new QuickActionsApiClient(null));
    }

    @Test
    public void onlyAFailedLaunchResultIsLogged() {
        LaunchResultHandler handler = new LaunchResultHandler(1);
        // A success returns Unit and logs nothing; only the failure adds a log line, and that line
        // ends with the exception's message.
        assertSame(Unit.INSTANCE, handler.invoke(new Result(Unit.INSTANCE)));
        handler.invoke(new Result(ResultKt.createFailure(new PigeonException("channel-error", "no Dart side", ""))));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("QuickActionsAndroid");
        assertEquals(1, logs.size());
        assertEquals("Failed to handle launch action: no Dart side", logs.get(0).msg);
    }

    @Test
    public void shortcutItemsCompareByAllThreeFields() {
        ShortcutItemMessage item = new ShortcutItemMessage("add", "Add", null);
        // Equality and hashCode cover type, title and icon, so a different icon alone makes two
        // items unequal.
        assertEquals(item, new ShortcutItemMessage("add", "Add", null));
        assertEquals(item.hashCode(), new ShortcutItemMessage("add", "Add", null).hashCode());
        assertNotEquals(item, new ShortcutItemMessage("add", "Add", "ic_add"));
        assertNotEquals(item, null);
        assertEquals("ShortcutItemMessage(type=add, localizedTitle=Add, icon=null)", item.toString());
    }

    @Test
    public void fullVersionAddsTheRegisteredVersions() {
        LibraryVersionRegistry registry = new LibraryVersionRegistry();
        LibraryVersionSet set = new LibraryVersionSet(new LinkedHashSet<>(List.of(
                new LibraryVersion("a", "1"), new LibraryVersion("b", "2"))), registry);
        // Versions are written as name/version and separated by spaces, the set's entries in
        // insertion order followed by the registry's. Adding to the registry changes the next
        // result, so the text is rebuilt on every call.
        assertEquals("a/1 b/2", set.getFullVersion());
        registry.versions.add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", set.getFullVersion());
        assertTrue(registry.versions.contains(new LibraryVersion("c", "3")));
        assertEquals("LibraryVersion{libraryName=c, version=3}", new LibraryVersion("c", "3").toString());
        // A null version is rejected at construction.
        assertThrows(NullPointerException.class, () -> new LibraryVersion("d", null));
    }
}
