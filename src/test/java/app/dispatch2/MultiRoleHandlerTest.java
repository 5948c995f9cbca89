/*
 * Drives MultiRoleHandler through its separate roles under Robolectric: each test builds an
 * instance with the constructor arguments one role needs, calls it the way that role's caller
 * would, then checks the effect on plain collaborators. Most callbacks append what they receive to
 * the got list, so assertions compare its contents in arrival order. The helpers call, replyTo and
 * json build a channel invocation, a reply handler and JSON objects for several tests. Robolectric
 * supplies the application context and working View, Selection, Typeface and Parcel classes.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Parcel;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;
import app.runtime.CheckContext;
import app.webview.bridge.BridgeHandler;
import apps.AppInstance;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import common.StateHolder;
import compat.CompatActivity;
import compat.CompatDelegate;
import compat.FadeListener;
import components.Dependency;
import components.DependencyFactory;
import components.TaskRegistry;
import emoji.EmojiEntry;
import emoji.EmojiReplacementSpan;
import emoji.PaintGlyphCheck;
import exec.CallbackExecutor;
import geometry.EdgeInsets;
import gmsclient.ServiceClient;
import gmsclient.ServiceProxy;
import http.Callback;
import http.HttpCall;
import http.Response;
import insets.InitialPadding;
import installations.InstallationEntry;
import layout.SpanEntry;
import messaging.BinaryMessenger;
import messaging.MessageCodec;
import messaging.MessageSender;
import messaging.MethodCall;
import messaging.MethodResult;
import net.RawResponse;
import operation.FailedState;
import operation.SucceededState;
import operation.TrackedOperation;
import passkey.AuthGenerateOptionResponseData;
import passkey.CreatePasskeyExtension;
import passkey.CreatePasskeyExtensionPrf;
import passkey.CreatePasskeyExtensionProps;
import passkey.CreatePasskeyResponse;
import passkey.CreatePasskeyResponseData;
import passkey.GetPasskeyAuthenticationResponse;
import passkey.GetPasskeyAuthenticationResponseData;
import passkey.PasskeyCreateOptions;
import plugins.PluginBinding;
import proto.AccountEvent;
import proto.BillingEvent;
import proto.LogContext;
import proto.LogEntry;
import replies.ReplySink;
import requests.BillingResponse;
import requests.ServiceRequest;
import services.ContextService;
import startup.EmojiInitTask;
import tasks.CompletionSource;
import transport.TransportHost;
import ui.Mode;
import ui.ModeCallback;
import viewsupport.FlatTable;
import viewsupport.InsetsImpl;
import viewsupport.WindowInsetsWrapper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Each role of MultiRoleHandler, played as its library caller plays it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiRoleHandlerTest {
    /**
     * Application context from Robolectric, passed wherever a role needs a Context.
     */
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Collects everything that callbacks, sinks and hosts receive; JUnit makes a new test instance
     * per test, so each test starts with it empty.
     */
    final List<Object> got = new ArrayList<>();

    /** The reply to a channel message (the ch-reply role): what it encodes goes to got. */
    public static MultiRoleHandler replyTo(List<Object> got) {
        // The channel wrapper gets a null context because only its state field matters here: it
        // holds the MessageSender the reply is tied to.
        QuickActionsHandler channel = new QuickActionsHandler(null);
        channel.state = new MessageSender(new BinaryMessenger(), "c", new MessageCodec() { }, null);
        // The ReplySink is the list's add method, so whatever the handler replies lands directly
        // in got.
        return new MultiRoleHandler((ReplySink) got::add, channel, 1, false);
    }

    /**
     * Invokes method m on a channel and reports only whether it was rejected as not implemented;
     * success and error leave the default answer in place.
     */
    Object call(BinaryMessenger messenger, String channel) {
        // A one-element array lets the anonymous MethodResult write back a value, since a captured
        // local must be effectively final.
        Object[] reply = {"unanswered"};
        messenger.invokeMethod(channel, new MethodCall("m", null), new MethodResult() {
            public void success(Object result) { }
            public void error(String code, String message, Object details) { }
            public void notImplemented() {
                reply[0] = "not implemented";
            }
        });
        // Reads the answer right after invokeMethod, so it sees only replies delivered
        // synchronously; a reply arriving later would still show "unanswered".
        return reply[0];
    }

    @Test
    public void systemChannelsBindAndRepliesAreEncoded() {
        BinaryMessenger messenger = new BinaryMessenger();
        // Before any handler is bound, the text input channel rejects the call, which gives the
        // later "unanswered" checks something to contrast with.
        assertEquals("not implemented", call(messenger, "flutter/textinput"));
        new MultiRoleHandler(messenger, 2);
        new MultiRoleHandler(messenger, 3);
        new MultiRoleHandler(messenger, 9);
        // Their handlers have no platform handler set, so, as in the embedding, calls go unanswered.
        for (String channel : List.of("flutter/platform_views", "flutter/textinput", "flutter/localization")) {
            assertEquals("unanswered", call(messenger, channel));
        }
        // editingStateMap packs text, selection and composing range under fixed keys; -1 for both
        // composing ends means no composing region.
        assertEquals(Map.of("text", "hi", "selectionBase", 2, "selectionExtent", 2, "composingBase", -1, "composingExtent", -1),
                MultiRoleHandler.editingStateMap("hi", 2, 2, -1, -1));
        // One reply passes straight through to the sink, so got holds exactly that one value.
        replyTo(got).reply("r");
        assertEquals(List.of("r"), got);
    }

    @Test
    public void keyEventsGoToFlutterAndTheCallbackGetsItsAnswer() {
        BinaryMessenger messenger = new BinaryMessenger();
        // Stands in for the Flutter side: records each key message and always answers that the key
        // was handled.
        messenger.setMessageHandler("keys", (message, reply) -> {
            got.add(message);
            reply.send(new org.json.JSONObject(Map.of("handled", true)));
        });
        // A BridgeHandler over a MessageSender on the keys channel makes this instance the key
        // event forwarder.
        MultiRoleHandler forwarder = new MultiRoleHandler(new BridgeHandler(new MessageSender(messenger, "keys", null, null), 0));
        StateHolder callback = new StateHolder();
        forwarder.sendKeyEventToFlutter(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), callback);
        Map<?, ?> sent = (Map<?, ?>) got.get(0);
        // A key-down for A is described by its type, keymap, key code and the character it
        // produces.
        assertEquals(List.of("keydown", "android", 29, "a"), Arrays.asList(sent.get("type"), sent.get("keymap"), sent.get("keyCode"), sent.get("character")));
        // The handled flag from the reply is copied into the callback's holder, and it is already
        // set when the send returns.
        assertEquals(true, callback.value);
        // A key without a character is sent without one, and still answered.
        callback = new StateHolder();
        forwarder.sendKeyEventToFlutter(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT), callback);
        assertFalse(((Map<?, ?>) got.get(1)).containsKey("character"));
        assertEquals(true, callback.value);
        callback = new StateHolder();
        // An ACTION_MULTIPLE event is not forwarded at all: the callback gets false and got stays
        // at two messages.
        forwarder.sendKeyEventToFlutter(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2), callback);
        assertEquals(false, callback.value);
        assertEquals(2, got.size());
    }

    @Test
    public void glyphChecksAreCachedAndAnEmojiSpanIsDeletedWhole() {
        // A PaintGlyphCheck makes this instance a glyph checker whose answers are stored on each
        // EmojiEntry.
        MultiRoleHandler checker = new MultiRoleHandler(null, null, new PaintGlyphCheck());
        EmojiEntry entry = new EmojiEntry(new FlatTable(ByteBuffer.allocate(8), 4));
        // The first check has no cached answer, so it measures the range and records the result as
        // glyphState 2.
        assertTrue(checker.hasGlyphInRange("xay", 1, 2, entry));
        assertEquals(2, entry.glyphState);
        // Overwriting the cached state changes the next answer, which shows the checker reads
        // glyphState before measuring.
        entry.glyphState = 1;
        assertFalse(checker.hasGlyphInRange("xay", 1, 2, entry));

        // The emoji is a surrogate pair at indices 1 and 2, and the span covers exactly those two
        // chars.
        SpannableStringBuilder text = new SpannableStringBuilder("a\uD83D\uDE00b");
        text.setSpan(new EmojiReplacementSpan(), 1, 3, 0);
        // The cursor sits right after the span, where a backspace would otherwise remove only the
        // low surrogate.
        Selection.setSelection(text, 3);
        KeyEvent delete = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        // A delete with Shift held is refused, so the text is left untouched for the next calls.
        assertFalse(MultiRoleHandler.deleteSpanAtSelection(text, new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, KeyEvent.META_SHIFT_ON), false));
        // With the boolean argument true the span is not deleted either, and the text still holds
        // the emoji for the last call.
        assertFalse(MultiRoleHandler.deleteSpanAtSelection(text, delete, true));
        // A plain delete removes the whole span, both chars of the pair, leaving "ab".
        assertTrue(MultiRoleHandler.deleteSpanAtSelection(text, delete, false));
        assertEquals("ab", text.toString());
    }

    @Test
    public void billingEventsAreLoggedWithTheirContextOverTheTransport() {
        // Given a context and a LogContext, the handler builds its transport and keeps it in a
        // StateHolder in the second field.
        MultiRoleHandler logger = new MultiRoleHandler(app, new LogContext());
        TransportHost.Transport transport = (TransportHost.Transport) ((StateHolder) logger.second).value;
        assertEquals("PLAY_BILLING_LIBRARY", transport.name);
        // Each log call sends one LogEntry; the status passed here, 3, is written into that
        // entry's context.
        logger.logEventWithStatus(new BillingEvent(), 3);
        logger.logEventWithDuration(new BillingEvent(), 4, 50);
        logger.logAccountEventWithFlag(new AccountEvent(), 0, true);
        // A null optional event sends nothing, which is why only three entries arrive.
        logger.logOptionalEvent(null);
        assertEquals(3, transport.sent.size());
        LogEntry[] entries = transport.sent.toArray(new LogEntry[0]);
        assertEquals(3, entries[0].context.status);
        assertEquals(List.of(4, 50L), List.of(entries[1].context.status, entries[1].context.duration));
        // The status stays with the logger, the duration does not.
        assertEquals(List.of(4, 0L), List.of(entries[2].context.status, entries[2].context.duration));
        // The boolean argument of the account event call ends up in the event's flags.
        assertTrue(((AccountEvent) entries[2].event).flags.flag);
    }

    @Test
    public void installationEntryIsWrittenAndReadBackAsJson() {
        AppInstance firebase = new AppInstance();
        firebase.context = app;
        firebase.name = "[DEFAULT]";
        // Given an AppInstance, the handler becomes the persisted installation store for that
        // app's name.
        MultiRoleHandler store = new MultiRoleHandler(firebase);
        // Before anything is written, reading yields an entry whose fid is null rather than
        // failing.
        assertNull(store.readInstallation().fid);
        // Written values: fid f, status 3, auth token a, refresh token r, 60 seconds to expiry,
        // created at 1000, no error text.
        store.writeInstallation(new InstallationEntry("f", 3, "a", "r", 60, 1000, null));
        InstallationEntry read = store.readInstallation();
        assertEquals(List.of("f", 3, 60L, 1000L), Arrays.asList(read.fid, read.status, read.expiresInSecs, read.tokenCreationEpochInSecs));
        // The file name embeds an encoded form of the app name between a fixed prefix and a .json
        // suffix, so each app gets its own file.
        assertEquals("PersistedInstallation.W0RFRkFVTFRd.json", store.getInstallationFile().getName());
    }

    @Test
    public void preferencesOperationStateAndSlots() throws Exception {
        MultiRoleHandler dao = new MultiRoleHandler(new WorkDatabase());
        // Writes the key and value inside a database transaction; the read below proves it was
        // committed.
        dao.insertInTransaction(new Preference("k", 5L));
        assertEquals(Long.valueOf(5), dao.getLongPreference("k"));
        // A key that was never stored reads as null, not zero.
        assertNull(dao.getLongPreference("x"));

        // This constructor exposes live state in first and a future in second; the state starts as
        // PENDING.
        MultiRoleHandler operation = new MultiRoleHandler(24);
        assertSame(TrackedOperation.PENDING, ((app.providers.StateLiveData) operation.first).value);
        SucceededState success = new SucceededState();
        // Publishing a success state completes the future with that same object.
        operation.publishState(success);
        assertSame(success, ((y1.j_2) operation.second).get());
        operation = new MultiRoleHandler(24);
        // A fresh instance is used because the first future has already completed; a failed state
        // completes it exceptionally instead.
        operation.publishState(new FailedState(new IOException()));
        assertTrue(((y1.j_2) operation.second).isCompletedExceptionally());

        MultiRoleHandler lookup = new MultiRoleHandler(0, false);
        // Asking for room for 3 slots yields an array of length 11, with -1 marking empty slots.
        lookup.ensureCapacity(3);
        int[] slots = (int[]) lookup.first;
        assertEquals(11, slots.length);
        slots[2] = 7;
        SpanEntry entry = new SpanEntry();
        entry.position = 4;
        lookup.second = new ArrayList<>(List.of(entry));
        // Inserting 3 slots at index 2 shifts every slot from index 2 upward by 3: the 7 moves
        // from index 2 to 5, indices 2 through 4 become -1, and the entry at position 4 moves to
        // 7.
        lookup.insertSlots(2, 3);
        assertEquals("[-1, -1, -1, -1, -1, 7]", Arrays.toString(Arrays.copyOf((int[]) lookup.first, 6)));
        assertEquals(7, entry.position);
        // Removing the same 3 slots reverses the shift, bringing the 7 back to index 2 and the
        // entry back to position 4.
        lookup.removeSlots(2, 3);
        assertEquals(7, ((int[]) lookup.first)[2]);
        assertEquals(4, entry.position);
        // Asking for 30 slots grows the array to 44.
        lookup.ensureCapacity(30);
        assertEquals(44, ((int[]) lookup.first).length);
    }

    @Test
    public void actionModeWrapperDelegatesAndEndsTheMode() {
        ModeCallback callback = new ModeCallback() {
            public boolean onCreateActionMode(Mode mode, Menu menu) {
                return got.add("create");
            }
            public boolean onActionItemClicked(Mode mode, MenuItem menuItem) {
                return got.add("click");
            }
            public boolean onPrepareActionMode(Mode mode, Menu menu) {
                return got.add("prepare");
            }
            public void onDestroyActionMode(Mode mode) {
                got.add("destroy");
            }
        };
        CompatDelegate delegate = new CompatDelegate();
        delegate.subDecor = new View(app);
        delegate.actionModeView = new View(app);
        delegate.host = (CompatActivity) got::add;
        delegate.actionMode = new Mode();
        // Wraps the callback for the delegate: three calls are forwarded as they are, and destroy
        // also tears down the delegate's action mode.
        MultiRoleHandler wrapper = new MultiRoleHandler(callback, delegate, 0, false);
        // Each forwarded call returns what the callback returned, which here is true from
        // List.add.
        assertTrue(wrapper.onCreateActionMode(null, null) && wrapper.onActionItemClicked(null, null) && wrapper.onPrepareActionMode(null, null));
        // Keeps the current mode, because destroy clears the delegate's reference to it.
        Mode mode = delegate.actionMode;
        wrapper.onDestroyActionMode(null);
        // After the callback's own destroy, the ended mode is handed to the host, which here
        // records it in got.
        assertEquals(List.of("create", "click", "prepare", "destroy", mode), got);
        assertNull(delegate.actionMode);
        // Ending the mode starts a fade on the delegate with a FadeListener attached, and asks for
        // one refresh.
        assertTrue(delegate.fadeAnimation.listener instanceof FadeListener);
        assertEquals(1, delegate.refreshes);
    }

    @Test
    public void bottomSheetInsetsRebuildPaddingAndMargins() {
        View view = new View(app);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(1, 1));
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // These behavior flags turn on the inset handling checked below; with o still false the
        // bottom inset is not applied yet.
        behavior.p = true;
        behavior.s = true;
        StateHolder holder = new StateHolder();
        holder.value = behavior;
        InsetsImpl impl = new InsetsImpl();
        // Type 1 insets are 10 on the left and 20 on top, with nothing on the right or bottom.
        impl.byType.put(1, new EdgeInsets(10, 20, 0, 0));
        WindowInsetsWrapper insets = new WindowInsetsWrapper(impl);
        // InitialPadding holds the padding the view had before insets, so each pass adds insets to
        // it instead of stacking them.
        MultiRoleHandler listener = new MultiRoleHandler(holder, new InitialPadding(5, 6, 7), 0, false);
        // The listener returns the insets unchanged after applying them.
        assertSame(insets, listener.applyWindowInsets(view, insets));
        // Left padding 5 plus left inset 10 gives 15; the left margin takes the inset itself, 10;
        // behavior.w takes the top inset, 20; no peek update is made yet.
        assertEquals(List.of(15, 10, 20, 0), List.of(view.getPaddingLeft(), ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin, behavior.w, behavior.peekUpdates));
        behavior.o = true;
        impl.byType.put(8, new EdgeInsets(0, 0, 0, 30));
        listener.applyWindowInsets(view, insets);
        // With o on, the type 8 bottom inset of 30 is added to the initial bottom padding 7,
        // giving 37; behavior.v becomes 30 and the peek height is updated once. Left padding stays
        // 15, showing it is rebuilt from 5 rather than added to 15.
        assertEquals(List.of(15, 37, 30, 1), List.of(view.getPaddingLeft(), view.getPaddingBottom(), behavior.v, behavior.peekUpdates));
    }

    @Test
    public void providersTaskCleanUpAndTheThreatHandler() {
        Dependency dependency = new Dependency() { };
        // An EmojiInitTask plus a DependencyFactory makes this instance a provider factory.
        MultiRoleHandler factory = new MultiRoleHandler(new EmojiInitTask(app), (DependencyFactory) () -> dependency, 0, false);
        ContextService service = (ContextService) factory.createProvider();
        assertEquals(List.of(app, dependency), List.of(service.context, service.dependency));
        // Each call builds a new ContextService rather than reusing the first.
        assertNotSame(service, factory.createProvider());

        CompletionSource source = new CompletionSource();
        QuickActionsHandler host = new QuickActionsHandler(app);
        host.state = new HashMap<>(Map.of(source, 1));
        // Given the host's map, the listener removes its completion source from that map.
        new MultiRoleHandler(source, host, 7, false).removeListener(null);
        TaskRegistry registry = new TaskRegistry();
        registry.pendingTasks.add(source);
        // Given a TaskRegistry, the listener removes the source from the pending tasks instead.
        new MultiRoleHandler(registry, source, 1, false).removeListener(null);
        assertTrue(((Map<?, ?>) host.state).isEmpty() && registry.pendingTasks.isEmpty());

        CheckContext context = new CheckContext(3);
        MultiRoleHandler binder = new MultiRoleHandler(new PluginBinding(), context);
        // Binding a plugin into the CheckContext sets a handler whose owner is this instance and
        // whose kind is 5.
        assertEquals(List.of(binder, 5), List.of(context.handler.owner, context.handler.kind));
    }

    @Test
    public void httpResponsesFontResultsAndRemoteCallsReachTheirCallbacks() {
        Callback callback = new Callback() {
            public void onResponse(HttpCall call, Response response) {
                got.add(response.raw.body);
                throw new IllegalStateException("printed, not a failure");
            }
            public void onFailure(HttpCall call, Throwable error) {
                got.add(error.getMessage());
            }
        };
        HttpCall failing = new HttpCall() {
            public Response parseResponse(RawResponse raw) throws IOException {
                throw new IOException("bad");
            }
        };
        // When parseResponse throws, the exception goes to onFailure, so got receives "bad" and
        // onResponse is never called.
        new MultiRoleHandler(callback, failing, 0, false).processResponse(new RawResponse(200, "b"));
        // A parsed response reaches onResponse; the exception it throws does not reach onFailure,
        // since got ends with only the body.
        new MultiRoleHandler(callback, new HttpCall(), 0, false).processResponse(new RawResponse(200, "b"));
        assertEquals(List.of("bad", "b"), got);

        got.clear();
        BridgeHandler fonts = new BridgeHandler(null, 0) {
            public void onTypefaceRetrieved(Typeface typeface) {
                got.add(typeface);
            }
            public void onTypefaceRequestFailed(int reason) {
                got.add(reason);
            }
        };
        // The executor runs each task inline, so results are delivered before handleResult
        // returns.
        MultiRoleHandler delivery = new MultiRoleHandler(fonts, (CallbackExecutor) Runnable::run, 0, false);
        // A nonzero result code goes to onTypefaceRequestFailed with that code, -3.
        delivery.handleResult(new BillingResponse(-3));
        BillingResponse found = new BillingResponse(0);
        found.typeface = Typeface.DEFAULT;
        // Result code 0 delivers the response's typeface to onTypefaceRetrieved.
        delivery.handleResult(found);
        assertEquals(List.of(-3, Typeface.DEFAULT), got);

        got.clear();
        Binder service = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The fake service checks the interface token first, then reads the arguments in
                // the order the request wrote them.
                data.enforceInterface("svc");
                got.addAll(List.of(code, data.readStrongBinder() != null, data.readInt(), data.createStringArray()[0], data.readInt(), data.readInt()));
                return true;
            }
        };
        // The request's accept writes a callback binder, 1, an array holding r, 1 and -1, and
        // sends them as transaction 1 to the service binder.
        new MultiRoleHandler(null, new ServiceRequest("r"), 0, false).accept(new ServiceClient(new ServiceProxy(service, "svc")), new CompletionSource());
        assertEquals(List.of(1, true, 1, "r", 1, -1), got);
    }

    @Test
    public void passkeyCredentialsParseAndOptionsBuildAsJson() {
        String registration = "{'rawId':'r','authenticatorAttachment':'platform','type':'public-key','id':'i','response':{'clientDataJSON':'cd',"
                + "'attestationObject':'ao','transports':['internal'],'authenticatorData':'ad','publicKeyAlgorithm':-7,'publicKey':'pk'},"
                + "'clientExtensionResults':{'credProps':{'rk':true}},'username':null}";
        // A JSON username of null still yields "username" in the parsed data, and an absent prf
        // extension parses as null.
        assertEquals(new CreatePasskeyResponseData("r", "platform", "public-key", "i", new CreatePasskeyResponse("cd", "ao", List.of("internal"), "ad", -7, "pk"),
                new CreatePasskeyExtension(new CreatePasskeyExtensionProps(true), null), "username"),
                MultiRoleHandler.parseRegistrationCredential(null, json(registration)));
        // When prf is present, its enabled flag becomes the extension's prf part, which is
        // component 5 of the data class.
        assertEquals(new CreatePasskeyExtension(new CreatePasskeyExtensionProps(true), new CreatePasskeyExtensionPrf(false)), MultiRoleHandler.parseRegistrationCredential(null,
                json(registration.replace("'rk':true}", "'rk':true},'prf':{'enabled':false}"))).getComponents().get(5));
        // Transports given as a single string instead of an array are rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> MultiRoleHandler.parseRegistrationCredential(null, json(registration.replace("['internal']", "'usb'"))));
        String authentication = "{'authenticatorAttachment':'platform','id':'i','rawId':'r','response':{'clientDataJSON':'cd','authenticatorData':'ad',"
                + "'signature':'s','userHandle':'u'},'type':'public-key','username':'bob'}";
        assertEquals(new GetPasskeyAuthenticationResponseData("platform", "i", "r", new GetPasskeyAuthenticationResponse("cd", "ad", "s", "u"), "public-key", "bob"),
                MultiRoleHandler.parseAuthenticationCredential(null, json(authentication)));
        // Keys come out in a fixed order, and an empty allow list is still written as an empty
        // array.
        assertEquals("{\"challenge\":\"ch\",\"rpId\":\"rp\",\"allowCredentials\":[],\"timeout\":60000,\"userVerification\":\"preferred\"}",
                MultiRoleHandler.buildAuthenticationOptionsJson(null, new AuthGenerateOptionResponseData("rp", "ch", "preferred", List.of(), 60000)));
        PasskeyCreateOptions options = new PasskeyCreateOptions("c", new PasskeyCreateOptions.RpEntity("P", "p"), new PasskeyCreateOptions.UserEntity("u", "a", "A"),
                List.of(), 60000, "none", List.of(), new PasskeyCreateOptions.AuthenticatorSelection("required", false, "platform"), new PasskeyCreateOptions.Extensions(true));
        // Only the top-level keys and their order are checked; their values are not compared.
        assertEquals("[challenge, rp, user, pubKeyCredParams, timeout, attestation, excludeCredentials, authenticatorSelection, extensions]",
                json(MultiRoleHandler.buildRegistrationOptionsJson(null, options)).keySet().toString());
    }

    /**
     * Swaps single quotes for double so the JSON in these tests needs no escaping; no value may
     * contain a real apostrophe.
     */
    static JsonObject json(String text) {
        return (JsonObject) Json.Default.parseToJsonElement(text.replace('\'', '"'));
    }
}
