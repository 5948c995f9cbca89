/*
 * Runs one of several deferred jobs chosen by the integer kind, casting the untyped slots target,
 * input and extra to the types that job needs. Kinds 0 to 13 cover encoding an app icon, SDK and
 * App Check setup, intents, shortcuts, WebView client callbacks, method errors, HTTP callback
 * delivery, finished work, transport scheduling, emoji font loading and ending a view transition.
 * Any other kind runs the fragment enter-transition branch. The creator must store objects
 * matching the kind. Each job reports through the callbacks, handlers or completion sources it was
 * given rather than by returning a value.
 */
package plugin.bridge;

import app.dispatch.DispatchTask;
import bridge.TextReceiver;
import webview.RequestOptions;
import app.webview.bridge.SecurityInit;

import messaging.BinaryMessenger;
import messaging.EventChannel;
import messaging.MethodResult;

import app.crypto.CallResults;
import app.crypto.ComponentRegistry;
import app.crypto.ResourceLoader;
import app.crypto.ScheduledTask;

import app.runtime.SdkInitializer;

import app.passkey.PasskeyHelper;
import passkey.ReplyChannel;

import channels.IntentHandler;
import messaging.MessageSender;

import webview.InstanceManager;
import webclient.ResultCallbackAdapter;
import webclient.WebViewClientHandler;
import webview.ProxyApi;

import util.Globals;
import util.WorkUtils;

import kotlin.Result.Failure;
import result.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import proto.EmojiFontProvider;

import http.Callback;
import http.HttpCall;
import http.Response;

import transport.TransportContext;
import transport.TransportEvent;

import kotlin.jvm.internal.Intrinsics;

import codec.Decoder;

import emoji.EmojiCompatLoader;
import emoji.EmojiCompatState;
import emoji.LoadCallback;

import app.dispatch2.Call;
import app.dispatch2.QuickActionsHandler;
import handlers.Reply;
import app.dispatch2.WorkGenerationalId;

import transition.TransitionHolder;
import transition.TransitionSupport;

import work.WorkItem;
import work.WorkListener;
import work.WorkerWrapper;

import executors.SynchronizationGuard;

import scheduling.TransportRuntime;
import decoders.TransportDecoder;
import backends.TransportBackend;
import options.Options;

import config.FontRequest;

import tokens.AppCheckProviderFactory;
import appcheck.AppCheckHandler;
import providers.ProviderConfig;

import shortcuts.ShortcutManager;

import app.util.Counter;

import support.EmojiFontResult;
import webview.ProxyApiRegistrar;

import startup.EmojiInitTask;

import app.quickactions.PigeonException;

import com.google.common.util.concurrent.ListenableFuture;

import commands.CommandRunner;
import kotlin.ResultKt;

import tasks.CompletionSource;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.F_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.g_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run and so decides how target, input and extra must be typed.
     */
    public final int kind;
    /**
     * First payload slot, usually the object whose state, handler or callback the job works on.
     */
    public final Object target;
    public final Object input;
    public final Object extra;

    /**
     * Kind comes last, so callers pass the three payloads in the order the chosen case casts them.
     */
    public TaskRunnable(Object target, Object input, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.input = input;
        this.extra = extra;
    }

    /**
     * An exception that a case does not catch leaves run, for example a ClassCastException when
     * the slots don't match the kind.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 turns the named package's icon into a Base64 PNG string and hands it to
                // the callback through the state's handler.
                AppIconState iconState = (AppIconState) this.target;
                String packageName = (String) this.input;
                TextReceiver iconCallback = (TextReceiver) this.extra;
                Context context = iconState.context;
                // With no context nothing is posted, so the callback never fires for this request.
                if (context != null) {
                    Object encoded;
                    try {
                        Drawable applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
                        Intrinsics.checkNotNullExpressionValue(applicationIcon, "context.packageManager.g\u2026licationIcon(packageName)");
                        Bitmap bitmap = null;
                        // A bitmap drawable's own bitmap is reused; any other drawable is drawn
                        // onto a new canvas.
                        if (applicationIcon instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable) applicationIcon).getBitmap();
                            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                        } else {
                            // Drawables without an intrinsic size report -1, so each side falls
                            // back to 1; a drawable reporting -1 by 48 yields a 1 by 48 bitmap.
                            bitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth() > 0 ? applicationIcon.getIntrinsicWidth() : 1, applicationIcon.getIntrinsicHeight() > 0 ? applicationIcon.getIntrinsicHeight() : 1, Bitmap.Config.ARGB_8888);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, heig\u2026 Bitmap.Config.ARGB_8888)");
                            Canvas canvas = new Canvas(bitmap);
                            applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            applicationIcon.draw(canvas);
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value 10 does not change the output
                        // bytes.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 10, byteArrayOutputStream);
                        // NO_WRAP keeps the Base64 text on one line with no newline characters.
                        encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
                        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(byteArray, Base64.NO_WRAP)");
                    } catch (Throwable t) {
                        // Any failure, such as an unknown package name, is kept as a failure value
                        // instead of escaping run.
                        encoded = ResultKt.createFailure(t);
                    }
                    // A failure becomes a null icon, so the callback still gets an answer.
                    String icon = (String) (!(encoded instanceof Failure) ? encoded : null);
                    // Posting delivers the result on the handler's thread rather than on the
                    // thread running this job.
                    iconState.handler.post(new DispatchTask(1, iconCallback, icon));
                    break;
                }
                break;
            case 1:
                // Kind 1 prepares the passkey stores, installs a decoded key and, when the font
                // request lists entries, creates and starts the pipeline's resource loader.
                SdkInitializer sdkInitializer = (SdkInitializer) this.target;
                Context context2 = (Context) this.input;
                FontRequest fontRequest = (FontRequest) this.extra;
                ComponentRegistry cipherSchemeRegistry = sdkInitializer.pipeline;
                PasskeyHelper.INSTANCE.initStores(context2);
                // The key is decoded and installed before the resource loader is created or
                // initialized below.
                String key = Decoder.decode("CF15F6E1BEC0FA8B9050BF74");
                Decoder.install(key);
                String[] entries = fontRequest.primaryEntries;
                String[][] entryGroups;
                // The loader is built only if at least one of the four entry arrays is non-null
                // and non-empty, checked primary, secondary, groups, then extra; entries is reused
                // to hold each array in turn.
                if ((entries != null && entries.length != 0) || (((entries = fontRequest.secondaryEntries) != null && entries.length != 0) || (((entryGroups = fontRequest.entryGroups) != null && entryGroups.length != 0) || ((entries = fontRequest.extraEntries) != null && entries.length != 0)))) {
                    RequestOptions requestOptions = new RequestOptions(fontRequest);
                    // An existing loader is kept, so repeated runs never replace it.
                    if (cipherSchemeRegistry.resourceLoader == null) {
                        cipherSchemeRegistry.resourceLoader = new ResourceLoader(cipherSchemeRegistry.config, cipherSchemeRegistry.broadcaster, requestOptions);
                    }
                }
                // A loader created by an earlier run is still initialized even when this request
                // lists no entries.
                ResourceLoader resourceLoader = cipherSchemeRegistry.resourceLoader;
                if (resourceLoader != null) {
                    resourceLoader.initialize(context2);
                    break;
                }
                break;
            case 2:
                // Kind 2 opens an App Check token event channel for one app and completes with its
                // name, or with the exception on any failure.
                AppCheckHandler appCheckHandler = (AppCheckHandler) this.target;
                Map map = (Map) this.input;
                CompletionSource completion = (CompletionSource) this.extra;
                try {
                    String appName = (String) map.get("appName");
                    // A missing appName throws here and reaches the completion through the catch
                    // instead of escaping run.
                    Objects.requireNonNull(appName);
                    ProviderConfig providerConfig = AppCheckHandler.parseConfig(map);
                    AppCheckProviderFactory appCheckProviderFactory = new AppCheckProviderFactory(providerConfig);
                    // The channel name ends in the app name, so each app gets its own token
                    // stream.
                    String channelName = "plugins.flutter.io/firebase_app_check/token/" + appName;
                    EventChannel eventChannel = new EventChannel(appCheckHandler.messenger, channelName);
                    eventChannel.setStreamHandler(appCheckProviderFactory);
                    // The factory is stored in the handler's map under its channel.
                    appCheckHandler.streamHandlers.put(eventChannel, appCheckProviderFactory);
                    completion.setResult(channelName);
                    break;
                } catch (Exception e) {
                    completion.setException(e);
                    break;
                }
            case 3:
                // Kind 3 processes the intent and then completes with null.
                IntentHandler intentHandler = (IntentHandler) this.target;
                Intent intent = (Intent) this.input;
                CompletionSource intentCompletion = (CompletionSource) this.extra;
                try {
                    intentHandler.handleIntent(intent);
                    break;
                } finally {
                    intentCompletion.setResult(null);
                }
            case 4:
                // Kind 4 replaces the dynamic shortcuts and answers the reply channel with success
                // or a PigeonException failure.
                QuickActionsHandler quickActionsHandler = (QuickActionsHandler) this.target;
                ArrayList arrayList = (ArrayList) this.input;
                ReplyChannel replyChannel = (ReplyChannel) this.extra;
                quickActionsHandler.getClass();
                try {
                    ShortcutManager.setShortcuts((Context) quickActionsHandler.context, arrayList);
                } catch (Exception e) {
                    // Any exception becomes a fixed error code and message with null details, and
                    // the reply is sent at once.
                    Object failure = ResultKt.createFailure(new PigeonException("quick_action_setshortcutitems_failure", "Exception thrown when setting dynamic shortcuts", null));
                    replyChannel.invoke(new Result(failure));
                    break;
                }
                // On success the Unit value is checked for an error, which is sent wrapped as an
                // error; otherwise a wrapped null result is sent.
                Unit unitValue = Unit.INSTANCE;
                Reply reply = replyChannel.reply;
                Throwable error = Result.exceptionOrNull(unitValue);
                if (error != null) {
                    reply.send(Globals.wrapError(error));
                } else {
                    reply.send(CallResults.wrapResult(null));
                }
                break;
            case 5:
                // Kind 5 forwards a client certificate request to the WebViewClient channel as a
                // pigeon message, but only for a handler held by the instance manager.
                WebViewClientHandler webViewClientHandler = (WebViewClientHandler) this.target;
                WebView webView = (WebView) this.input;
                ClientCertRequest clientCertRequest = (ClientCertRequest) this.extra;
                ProxyApi webViewClientWrapper = webViewClientHandler.wrapper;
                Counter counter = new Counter(8);
                webViewClientWrapper.getClass();
                Intrinsics.checkNotNullParameter(webView, "viewArg");
                Intrinsics.checkNotNullParameter(clientCertRequest, "requestArg");
                ProxyApiRegistrar instanceHolder = webViewClientWrapper.registrar;
                instanceHolder.getClass();
                if (((InstanceManager) instanceHolder.instances).containsInstance(webViewClientHandler)) {
                    // The message carries handler, view and request as a three-item list; the
                    // reply goes to the adapter built with the new counter.
                    new MessageSender((BinaryMessenger) instanceHolder.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", instanceHolder.codec(), null).send(CollectionsKt.listOf(webViewClientHandler, webView, clientCertRequest), new ResultCallbackAdapter(counter, 4));
                    break;
                } else {
                    // No message is sent on this path; only a missing-instance error is created.
                    SecurityInit.createError("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "");
                    break;
                }
            case 6:
                // Kind 6 follows the same flow as kind 5 for requestLoading, carrying a resource
                // request instead of a certificate request.
                WebViewClientHandler webViewClientHandler2 = (WebViewClientHandler) this.target;
                WebView webView2 = (WebView) this.input;
                WebResourceRequest webResourceRequest = (WebResourceRequest) this.extra;
                ProxyApi webViewClientWrapper2 = webViewClientHandler2.wrapper;
                Counter counter2 = new Counter(8);
                webViewClientWrapper2.getClass();
                Intrinsics.checkNotNullParameter(webView2, "webViewArg");
                Intrinsics.checkNotNullParameter(webResourceRequest, "requestArg");
                ProxyApiRegistrar instanceHolder2 = webViewClientWrapper2.registrar;
                instanceHolder2.getClass();
                if (((InstanceManager) instanceHolder2.instances).containsInstance(webViewClientHandler2)) {
                    new MessageSender((BinaryMessenger) instanceHolder2.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", instanceHolder2.codec(), null).send(CollectionsKt.listOf(webViewClientHandler2, webView2, webResourceRequest), new ResultCallbackAdapter(counter2, 5));
                    break;
                } else {
                    SecurityInit.createError("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "");
                    break;
                }
            case 7:
                // Kind 7 reports an error with the given code and message and no details; a null
                // result is skipped.
                MethodResult methodResult = (MethodResult) this.target;
                String code = (String) this.input;
                String message = (String) this.extra;
                if (methodResult != null) {
                    methodResult.error(code, message, null);
                    break;
                }
                break;
            case 8:
                // Kind 8 delivers a response unless the request has been canceled in the meantime.
                Call call = (Call) this.target;
                Callback callback = (Callback) this.input;
                Response response = (Response) this.extra;
                HttpCall request = (HttpCall) call.request;
                // Cancellation is checked when the callback runs, so a call canceled after its
                // response arrived gets an IOException "Canceled" and never sees the response.
                if (request.delegate.isCanceled()) {
                    callback.onFailure(request, new IOException("Canceled"));
                    break;
                } else {
                    callback.onResponse(request, response);
                    break;
                }
            case 9:
                // Kind 9 passes the failure straight to the callback together with the request.
                Call call2 = (Call) this.target;
                Callback callback2 = (Callback) this.input;
                Throwable throwable = (Throwable) this.extra;
                callback2.onFailure((HttpCall) call2.request, throwable);
                break;
            case 10:
                // Kind 10 handles a finished work item: it reads whether to reschedule, removes
                // the item and tells each listener.
                WorkerWrapper workerWrapper = (WorkerWrapper) this.target;
                Future future = (ListenableFuture) this.input;
                WorkItem workItem = (WorkItem) this.extra;
                boolean reschedule = true;
                try {
                    // get blocks this thread until the future completes.
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) {
                    // reschedule stays true when the result can't be read
                }
                // Removal and notification run under the wrapper's lock, as one step against other
                // code holding the same lock.
                synchronized (workerWrapper.lock) {
                    WorkGenerationalId id = WorkUtils.generationalIdOf(workItem.spec);
                    String workName = id.workSpecId;
                    // The item is removed only if this same instance is still stored under the id,
                    // so an item stored later under that id stays.
                    if (workerWrapper.findItem(workName) == workItem) {
                        workerWrapper.removeItem(workName);
                    }
                    work.Logger.get().debug(WorkerWrapper.TAG, WorkerWrapper.class.getSimpleName() + " " + workName + " executed; reschedule = " + reschedule);
                    ArrayList listeners = workerWrapper.listeners;
                    int size = listeners.size();
                    int i = 0;
                    // Listeners are called by index in list order while the lock is still held.
                    while (i < size) {
                        Object listener = listeners.get(i);
                        i++;
                        ((WorkListener) listener).onExecuted(id, reschedule);
                    }
                }
                break;
            case 11:
                // Kind 11 looks up the backend named by the context, decorates the event with it
                // and schedules delivery on the runtime's executor.
                TransportRuntime runtime = (TransportRuntime) this.target;
                TransportContext transportContext = (TransportContext) this.input;
                String backend = transportContext.name;
                TransportEvent transportEvent = (TransportEvent) this.extra;
                runtime.getClass();
                Logger logger = TransportRuntime.LOGGER;
                try {
                    TransportBackend transportBackend = runtime.backendRegistry.get(backend);
                    // An unregistered backend is logged and the event is dropped; nothing is
                    // thrown out of run.
                    if (transportBackend == null) {
                        String errorMessage = "Transport backend '" + backend + "' is not registered";
                        logger.warning(errorMessage);
                        new IllegalArgumentException(errorMessage);
                        break;
                    } else {
                        TransportEvent decoratedEvent = ((TransportDecoder) transportBackend).decorate(transportEvent);
                        SynchronizationGuard guard = runtime.executor;
                        // The scheduled task receives the decorated event, not the original one.
                        guard.execute(new ScheduledTask(runtime, transportContext, decoratedEvent, 3));
                        break;
                    }
                } catch (Exception e) {
                    // Errors while scheduling are logged with their message and not rethrown.
                    logger.warning("Error scheduling event " + e.getMessage());
                    break;
                }
            case 12:
                // Kind 12 loads the emoji font using the given pool and reports failures to the
                // runner.
                EmojiInitTask emojiInitTask = (EmojiInitTask) this.target;
                CommandRunner commandRunner = (CommandRunner) this.input;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                try {
                    EmojiFontResult emojiFontResult = EmojiFontProvider.create(emojiInitTask.context);
                    if (emojiFontResult == null) {
                        // A missing provider becomes an exception so it takes the same failure
                        // path as any other error.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiCompatState emojiCompatState = (EmojiCompatState) emojiFontResult.loader;
                    // The executor is set under the state's lock before load is called.
                    synchronized (emojiCompatState.lock) {
                        emojiCompatState.executor = threadPoolExecutor;
                    }
                    ((EmojiCompatLoader) emojiFontResult.loader).load(new LoadCallback(commandRunner, threadPoolExecutor));
                } catch (Throwable t) {
                    // On any failure the runner is told first, then the pool is shut down.
                    commandRunner.onFailed(t);
                    threadPoolExecutor.shutdown();
                }
                break;
            case 13:
                // Kind 13 ends the container's transition for the view before calling on the
                // owner.
                ViewGroup viewGroup = (ViewGroup) this.target;
                View view = (View) this.input;
                androidx.fragment.app.c owner = (androidx.fragment.app.c) this.extra;
                Intrinsics.checkNotNullParameter(viewGroup, "$container");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                viewGroup.endViewTransition(view);
                owner.c.a.c(owner);
                break;
            default:
                // Any other kind reads the enter-transition callback of one fragment: the outgoing
                // entry's fragment when popping, the incoming entry's fragment otherwise.
                F_2 inEntry = (F_2) this.target;
                F_2 outEntry = (F_2) this.input;
                g_2 transitionInfo = (g_2) this.extra;
                Fragment inFragment = inEntry.c;
                Fragment outFragment = outEntry.c;
                boolean isPop = transitionInfo.o;
                TransitionSupport transitionSupport = TransitionHolder.SUPPORT;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                if (isPop) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                break;
        }
    }

    /**
     * Fixes kind 11 for transport scheduling; options is accepted but not stored.
     */
    public TaskRunnable(TransportRuntime transportRuntime, TransportContext transportContext, Options options, TransportEvent transportEvent) {
        this.kind = 11;
        this.target = transportRuntime;
        this.input = transportContext;
        this.extra = transportEvent;
    }
}
