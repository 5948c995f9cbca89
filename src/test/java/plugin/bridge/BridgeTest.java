package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.F_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.c;
import androidx.fragment.app.g_2;

import app.crypto.ComponentRegistry;
import app.crypto.DataHolder;
import app.dispatch2.Call;
import app.dispatch2.Notifier;
import app.dispatch2.QuickActionsHandler;
import app.dispatch2.WorkGenerationalId;
import app.guard.ConstantBase;
import app.providers.LifecycleEvent;
import app.quickactions.QuickActionsApi;
import app.quickactions.ShortcutItemMessage;
import app.runtime.AppConfig;
import app.runtime.CheckContext;
import app.runtime.IntentBroadcaster;
import app.runtime.SdkInitializer;
import appcheck.AppCheckHandler;
import apps.AppInstance;
import channels.IntentHandler;
import com.google.common.util.concurrent.Futures;
import commands.CommandRunner;
import config.FontRequest;
import http.HttpCall;
import http.Response;
import java.lang.reflect.Proxy;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.LogRecord;
import messaging.BinaryMessenger;
import messaging.MethodResult;
import model.WorkSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scheduling.TransportRuntime;
import startup.EmojiInitTask;
import streams.EventChannelState;
import tasks.CompletionSource;
import transport.TransportContext;
import transport.TransportEvent;
import webclient.WebViewClientHandler;
import webview.ProxyApi;
import webview.ProxyApiRegistrar;
import work.WorkItem;
import work.WorkerWrapper;

/** TaskRunnable's kinds, the threat notifier and stream, and the lifecycle map. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> seen = new ArrayList<>();

    void run(Object target, Object input, Object extra, int kind) {
        new TaskRunnable(target, input, extra, kind).run();
    }

    @Test
    public void appIconGoesToTheReceiverAsBase64PngOrNull() {
        AppIconState api = new AppIconState(app, new Handler(Looper.getMainLooper()));
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(Color.RED));
        run(api, app.getPackageName(), (bridge.TextReceiver) seen::add, 0);
        run(api, "no.such.app", (bridge.TextReceiver) seen::add, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((String) seen.get(0)).startsWith("iVBORw0KGgo"));
        assertNull(seen.get(1));
    }

    @Test
    public void sdkConfigBuildsTheLoaderOnceForNonEmptyEntries() {
        AppConfig config = new AppConfig();
        config.parent = new AppConfig();
        DataHolder data = new DataHolder(new DataHolder(null, null, new String[0]), new Notifier(), null);
        SdkInitializer sdk = new SdkInitializer();
        sdk.pipeline = new ComponentRegistry(app, null, config, data, null, new IntentBroadcaster(app, new CheckContext(3)));
        FontRequest request = new FontRequest();
        run(sdk, app, request, 1);
        assertNull(sdk.pipeline.resourceLoader);
        request.entryGroups = new String[][]{{"x"}};
        run(sdk, app, request, 1);
        assertSame(request, sdk.pipeline.resourceLoader.options.config);
        assertSame(app, sdk.pipeline.resourceLoader.context);
        Object loader = sdk.pipeline.resourceLoader;
        run(sdk, app, new FontRequest(), 1);
        assertSame(loader, sdk.pipeline.resourceLoader);
    }

    @Test
    public void appCheckOpensATokenChannelPerAppAndIntentsAlwaysComplete() throws Exception {
        AppInstance.instances.put("[DEFAULT]", new AppInstance());
        AppCheckHandler handler = new AppCheckHandler(new BinaryMessenger());
        CompletionSource done = new CompletionSource();
        run(handler, Map.of("appName", "[DEFAULT]"), done, 2);
        assertEquals("plugins.flutter.io/firebase_app_check/token/[DEFAULT]", done.get());
        assertEquals(1, handler.streamHandlers.size());
        for (Map args : List.of(Map.of(), Map.of("appName", "other"))) {
            CompletionSource failed = new CompletionSource();
            run(handler, args, failed, 2);
            assertTrue(failed.isCompletedExceptionally());
        }
        IntentHandler messaging = new IntentHandler();
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        CompletionSource handled = new CompletionSource();
        run(messaging, intent, handled, 3);
        assertEquals(List.of(intent), messaging.handled);
        assertTrue(handled.isDone());
    }

    @Test
    public void setShortcutItemsSetsTheDynamicShortcutsAndReplies() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        BinaryMessenger messenger = new BinaryMessenger();
        QuickActionsApi.setUp(messenger, new QuickActionsHandler(activity));
        String channel = "dev.flutter.pigeon.quick_actions_android.AndroidQuickActionsApi.setShortcutItems";
        messenger.send(channel, List.of(List.of(new ShortcutItemMessage("add", "Add", null))), seen::add);
        messenger.send(channel, List.of(List.of(new ShortcutItemMessage("bad", "", null))), seen::add);
        assertEquals(java.util.Collections.singletonList(null), seen.get(0));
        assertEquals("quick_action_setshortcutitems_failure", ((List) seen.get(1)).get(0));
        List<android.content.pm.ShortcutInfo> shortcuts = activity.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        assertEquals("add", shortcuts.get(0).getIntent().getStringExtra(QuickActionsHandler.EXTRA_ACTION));
    }

    @Test
    public void webViewClientCallbacksGoToDartOnlyForRegisteredClients() {
        BinaryMessenger messenger = new BinaryMessenger();
        ProxyApiRegistrar registrar = new ProxyApiRegistrar(messenger);
        WebViewClientHandler client = new WebViewClientHandler(new ProxyApi(registrar));
        WebView view = new WebView(app);
        String api = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";
        messenger.setMessageHandler(api + "onReceivedClientCertRequest", (message, reply) -> seen.add(message));
        messenger.setMessageHandler(api + "requestLoading", (message, reply) -> seen.add(message));
        ClientCertRequest cert = new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return "h"; }
            public int getPort() { return 443; }
            public void proceed(PrivateKey key, X509Certificate[] chain) { }
            public void ignore() { }
            public void cancel() { }
        };
        WebResourceRequest load = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{WebResourceRequest.class}, (p, m, a) -> null);
        run(client, view, cert, 5);
        run(client, view, load, 6);
        assertTrue(seen.isEmpty());
        registrar.instances.register(client, 1);
        run(client, view, cert, 5);
        run(client, view, load, 6);
        assertEquals(List.of(List.of(client, view, cert), List.of(client, view, load)), seen);
    }

    @Test
    public void methodErrorsAndHttpResultsReachTheirCallbacks() {
        MethodResult result = new MethodResult() {
            public void success(Object value) { }
            public void error(String code, String message, Object details) { seen.add(code + ":" + message + ":" + details); }
            public void notImplemented() { }
        };
        run(result, "E", "m", 7);
        run(null, "E", "m", 7);
        HttpCall outer = new HttpCall();
        outer.delegate = new HttpCall();
        Call call = new Call();
        call.request = outer;
        http.Callback callback = new http.Callback() {
            public void onResponse(HttpCall c, Response r) { seen.add(r); }
            public void onFailure(HttpCall c, Throwable e) { seen.add(c == outer ? e.getMessage() : c); }
        };
        Response response = new Response(null);
        run(call, callback, response, 8);
        outer.delegate.canceled = true;
        run(call, callback, response, 8);
        run(call, callback, new IllegalStateException("down"), 9);
        assertEquals(List.of("E:m:null", response, "Canceled", "down"), seen);
    }

    @Test
    public void executedWorkIsRemovedWhileCurrentAndListenersAreTold() {
        WorkerWrapper processor = new WorkerWrapper();
        WorkItem item = new WorkItem(new WorkSpec("w1", Set.of()));
        processor.items.put("w1", item);
        processor.listeners.add((WorkGenerationalId id, boolean reschedule) -> seen.add(id.workSpecId + "=" + reschedule));
        run(processor, Futures.immediateFuture(false), item, 10);
        assertTrue(processor.items.isEmpty());
        WorkItem newer = new WorkItem(item.spec);
        processor.items.put("w1", newer);
        run(processor, Futures.immediateFailedFuture(new IllegalStateException()), item, 10);
        assertSame(newer, processor.items.get("w1"));
        assertEquals(List.of("w1=false", "w1=true"), seen);
    }

    @Test
    public void transportEventsAreDecoratedAndStoredOrLoggedForUnknownBackends() {
        TransportRuntime scheduler = new TransportRuntime();
        TransportEvent decorated = new TransportEvent();
        scheduler.backendRegistry.put("cct", event -> decorated);
        java.util.logging.Handler log = new java.util.logging.Handler() {
            public void publish(LogRecord record) { seen.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        TransportRuntime.LOGGER.addHandler(log);
        new TaskRunnable(scheduler, new TransportContext("cct"), null, new TransportEvent()).run();
        new TaskRunnable(scheduler, new TransportContext("none"), null, new TransportEvent()).run();
        TransportRuntime.LOGGER.removeHandler(log);
        assertEquals(List.of(decorated), scheduler.persisted);
        assertEquals(List.of("Transport backend 'none' is not registered"), seen);
    }

    @Test
    public void emojiLoadWithoutAFontProviderFailsAndShutsThePoolDown() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        CommandRunner callback = new CommandRunner() {
            public void onFailed(Throwable error) { seen.add(error.getMessage()); }
        };
        run(new EmojiInitTask(app), callback, pool, 12);
        assertEquals(List.of("EmojiCompat font provider not available on this device."), seen);
        assertTrue(pool.isShutdown());
    }

    @Test
    public void fragmentTransitionsEndTheEffectAndReadTheCallback() {
        FrameLayout container = new FrameLayout(app);
        android.view.View child = new android.view.View(app);
        container.addView(child);
        c.Operation operation = new c.Operation();
        c effect = new c(new c.Info(operation));
        container.startViewTransition(child);
        run(container, child, effect, 13);
        assertTrue(operation.complete);
        run(new F_2(new Fragment()), new F_2(new Fragment()), new g_2(true), 14);
        assertThrows(NullPointerException.class, () -> run(new F_2(null), new F_2(new Fragment()), new g_2(false), 14));
    }

    @Test
    public void threatsQueueUntilListenedToThenGoStraightToTheSink() {
        ConstantBase root = new ConstantBase(1);
        ThreatNotifier.reportThreat(root);
        ThreatNotifier.reportThreat(root);
        ThreatNotifier.reportThreat(new ConstantBase(2));
        ThreatStreamHandler stream = new ThreatStreamHandler();
        stream.onListen(seen::add);
        ThreatNotifier.reportThreat(new ConstantBase(3));
        stream.onCancel();
        ThreatNotifier.reportThreat(root);
        assertEquals(List.of(1, 2, 3), seen);
        assertEquals(Set.of(root), ThreatNotifier.pendingThreats);
        EventChannelState state = new EventChannelState();
        ThreatStreamHandler channel = new ThreatStreamHandler(state);
        channel.onListen(seen::add);
        assertTrue(state.handler.eventSink != null);
        channel.onCancel();
        assertNull(state.handler.eventSink);
    }

    @Test
    public void lifecycleMapMarksOnlyOnDestroy() {
        int[] map = LifecycleEventMap.$SwitchMap$lifecycle$LifecycleEvent;
        assertEquals(1, map[LifecycleEvent.ON_DESTROY.ordinal()]);
        assertEquals(0, map[LifecycleEvent.ON_STOP.ordinal()] + map[LifecycleEvent.ON_PAUSE.ordinal()]);
    }
}
