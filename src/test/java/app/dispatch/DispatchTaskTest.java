/*
 * Drives DispatchTask, which takes an integer kind, a target and a payload and, when run, performs
 * the action the kind selects. Each test builds the objects a library caller would pass, runs the
 * task on the test thread and checks the side effect: futures completed, latches released, values
 * handed to receivers, records written or callbacks called. The shared got list collects what
 * receivers are given, in order, so assertions also check ordering and that dropped cases add
 * nothing. The kinds covered include worker futures, icon and typeface delivery, device ids, setup
 * checks, app deletion, messaging, WebView channels, image compression, credentials and back
 * dispatch.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.provider.Settings;

import activity.BackDispatcher;
import activity.BaseActivity;
import androidx.core.provider.FontsContractCompat;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.crypto.CheckResult;
import apps.AppInstance;
import checks.Check;
import checks.CheckHost;
import checks.CheckRegistry;
import checks.CheckRunner;
import checks.CheckSession;
import clearing.ClearStateController;
import com.google.common.util.concurrent.SettableFuture;
import com.pelleza.internal.O7;
import com.pelleza.internal.q6_2;
import com.pelleza.internal.s6_2;
import compress.CompressRequest;
import controller.CallbackController;
import core.RetryResult;
import credentialerrors.CreationError;
import credentialerrors.RetrievalError;
import credentials.CreationResult;
import credentials.CredentialCallback;
import credentials.CredentialResult;
import credentials.RetrievalResult;
import device.DeviceRequest;
import device.DeviceSettings;
import errors.CredentialError;
import events.EventForwarder;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import messaging.BinaryMessenger;
import messaging.MethodCall;
import messaging.MethodResult;
import results.PendingValue;
import serial.OrderedExecutor;
import setup.SetupOptions;
import setup.SetupState;
import setup.SetupTask;
import tasks.CompletionSource;
import webview.JavaScriptChannelHost;
import webview.ProxyApi;
import webview.ProxyApiRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Each DispatchTask kind, run as its library caller runs it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DispatchTaskTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Collects everything a receiver or callback is handed, in order; compress() clears it first,
     * so there it holds one result per call.
     */
    final List<Object> got = new ArrayList<>();

    static void run(int kind, Object target, Object payload) {
        // The task runs on the calling thread, so any action that doesn't hand work to an executor
        // is finished before the assertions.
        new DispatchTask(kind, target, payload).run();
    }

    @Test
    public void workerFutureFollowsTheDelegateUnlessConstraintsBecameUnmet() throws Exception {
        assertEquals("WM-ConstraintTrkngWrkr", ConstraintTag.tag);
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(app, null);
        SettableFuture<Object> delegate = SettableFuture.create();
        // Kind 0 ties the worker's own future to the delegate's, so once the delegate settles the
        // worker future carries the same value.
        run(0, worker, delegate);
        delegate.set("done");
        assertEquals("done", worker.future.get());
        worker = new ConstraintTrackingWorker(app, null);
        // With constraints marked unmet, the worker future gets a RetryResult instead of the
        // delegate's value, even though the delegate passed in has already completed.
        worker.areConstraintsUnmet = true;
        run(0, worker, delegate);
        assertTrue(worker.future.get() instanceof RetryResult);
    }

    @Test
    public void iconsTypefacesValuesAndEventsReachTheirReceivers() {
        // Kind 1 hands the text payload to the TextReceiver unchanged.
        run(1, (bridge.TextReceiver) got::add, "iVBOR");
        // A failed icon comes as null, and still reaches the receiver.
        run(1, (bridge.TextReceiver) got::add, null);
        // Kind 6 passes the typeface payload to onTypefaceRetrieved.
        run(6, new FontsContractCompat.FontRequestCallback() {
            public void onTypefaceRetrieved(Typeface typeface) {
                got.add(typeface);
            }
        }, Typeface.DEFAULT);
        PendingValue pending = new PendingValue();
        pending.value = "pending";
        // Kind 11 reverses the roles of kind 1: the target supplies the value and the payload is
        // the sink it is sent to.
        run(11, pending, (bridge.ValueSink) got::add);
        // Kind 15 with a null target drops the value; only the non-null MethodResult receives
        // success("sunk").
        run(15, null, "dropped");
        run(15, result(), "sunk");
        // Kind 16 passes the event through EventForwarder to its listener.
        run(16, new EventForwarder(got::add), "event");
        // The list confirms the delivery order and that "dropped" never arrived.
        assertEquals(Arrays.asList("iVBOR", null, Typeface.DEFAULT, "pending", "sunk", "event"), got);
    }

    DeviceRequest loadIds(Context context) throws Exception {
        // Kind 2 loads the ids on the request's executor, releases the latch and shuts the
        // executor down; the five-second wait makes a hung load fail the test instead of blocking
        // it.
        DeviceRequest request = new DeviceRequest(new CountDownLatch(1), Executors.newSingleThreadExecutor());
        run(2, context, request);
        assertTrue(request.latch.await(5, TimeUnit.SECONDS));
        assertTrue(request.executor.isShutdown());
        return request;
    }

    @Test
    public void deviceIdIsTheFirstNonEmptyIdOrTheFallback() throws Exception {
        // A non-empty android_id in Settings.Secure becomes the chosen id, and the request records
        // an InfoSource as its source.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "a1");
        DeviceRequest request = loadIds(app);
        assertEquals("a1", request.result.id);
        assertTrue(request.source instanceof bridge.InfoSource);
        Settings.Secure.putString(app.getContentResolver(), "android_id", "");
        // No services id here either, so the fallback is chosen.
        request = loadIds(app);
        // The empty second id is kept as an empty string, not null, and the chosen id is the
        // 36-character fallback.
        assertEquals("", request.result.second);
        assertEquals(36, request.result.id.length());
        assertEquals(request.result.fallback, request.result.id);
        // A failed load releases the waiters with no ids.
        assertNull(loadIds(new ContextWrapper(null)).result);
    }

    @Test
    public void checkSessionsFinishAndPendingChecksRunBeforeTheRunnerIsAdded() {
        CheckSession session = new CheckSession();
        run(3, session, "label");
        // Kind 3 finishes the session: the payload label is written into its records, and the
        // result has a non-negative duration and should be stored.
        assertEquals("label", session.records.get("DE0CFFF1AED7D08B9065A272B572"));
        assertTrue(session.result.durationMs >= 0 && session.result.shouldStore());

        CheckRegistry registry = new CheckRegistry();
        // One check that is not done and one that is; only the unfinished one runs, so got holds
        // just false.
        for (boolean done : new boolean[] {false, true}) {
            registry.checks.add(new Check() {
                public boolean isDone() {
                    return done;
                }

                public void run(Context context) {
                    got.add(done);
                }
            });
        }
        // A null entry between them shows that null checks are skipped without failing the task.
        registry.checks.add(1, null);
        SetupState state = new SetupState();
        state.parent = new SetupState();
        CheckHost host = new CheckHost();
        host.options = new SetupOptions();
        state.host = host;
        state.config = new DeviceSettings();
        state.enabled = true;
        state.registry = registry;
        // Kind 4 runs the pending checks against the context, then adds a runner built from the
        // state's host, config, host options and enabled flag.
        run(4, new SetupTask(registry, state), app);
        assertEquals(Arrays.asList(false), got);
        CheckRunner runner = registry.runners.get(0);
        assertTrue(runner.host == host && runner.settings == state.config && runner.options == host.options && runner.enabled);
    }

    @Test
    public void appDeletesAndCallsCompleteTheirSources() throws Exception {
        AppInstance.instances.put("app", new AppInstance());
        CompletionSource source = new CompletionSource();
        // Kind 5 deletes the named app instance and completes the source with null.
        run(5, "app", source);
        assertNull(source.get());
        assertTrue(AppInstance.instances.isEmpty());
        source = new CompletionSource();
        // Deleting a name that is no longer registered completes the source exceptionally.
        run(5, "app", source);
        assertTrue(source.isCompletedExceptionally());

        source = new CompletionSource();
        // Kind 10 calls the Callable and completes the source with its value, or exceptionally
        // when it throws.
        run(10, (Callable<Object>) () -> "value", source);
        assertEquals("value", source.get());
        source = new CompletionSource();
        run(10, (Callable<Object>) () -> {
            throw new IOException();
        }, source);
        assertTrue(source.isCompletedExceptionally());
    }

    @Test
    public void messagesCommandsAndCameraCountReleaseTheirWaiters() {
        CountDownLatch latch = new CountDownLatch(1);
        Intent message = new Intent("message");
        // Kind 7 hands the message intent to the background executor and counts the latch down.
        run(7, message, latch);
        assertEquals(0, latch.getCount());
        assertTrue(FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.handled.contains(message));

        // This OrderedExecutor runs tasks inline; the queued next task still runs when the current
        // runnable throws, and the exception still reaches the caller.
        OrderedExecutor executor = new OrderedExecutor(Runnable::run);
        executor.tasks.add(() -> got.add("next"));
        try {
            run(8, (Runnable) () -> {
                throw new IllegalStateException();
            }, executor);
        } catch (IllegalStateException expected) {
        }
        assertEquals(Arrays.asList("next"), got);

        Ref.ObjectRef<Object> count = new Ref.ObjectRef<>();
        latch = new CountDownLatch(1);
        // Kind 12 stores the camera count in the Ref, 0 in this environment, and releases the
        // latch.
        run(12, count, latch);
        assertEquals(0, count.element);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void javaScriptMessagesGoToDartOnlyForKnownChannels() {
        BinaryMessenger messenger = new BinaryMessenger();
        // The handler replies with null so the channel call completes, and records what reached
        // the Dart side.
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                (message, reply) -> {
                    got.add(message);
                    reply.send(null);
                });
        ProxyApiRegistrar registrar = new ProxyApiRegistrar(messenger);
        JavaScriptChannelHost host = new JavaScriptChannelHost(new ProxyApi(registrar));
        // The host has no identifier in the registrar's instance manager yet, so this message is
        // never sent.
        run(13, host, "unknown");
        registrar.instances.instanceIds.put(host, 1L);
        // Once the host is registered under id 1, the message goes out and the handler receives
        // the host together with the text.
        run(13, host, "hi");
        assertEquals(Arrays.asList(Arrays.asList(host, "hi")), got);
    }

    MethodResult result() {
        // Logs success values and error codes to the same list, so a test reads either outcome
        // from got.
        return new MethodResult() {
            public void success(Object result) {
                got.add(result);
            }

            public void error(String code, String message, Object details) {
                got.add(code);
            }

            public void notImplemented() {
            }
        };
    }

    Object compress(byte[] bytes, int format) {
        got.clear();
        // Kind 14 runs compressWithList on the bytes with the 20 by 10 minimum the later comment
        // relies on and the format as the seventh argument; the other values stay the same on
        // every call.
        run(14, new CompressRequest(new MethodCall("compressWithList",
                Arrays.asList(bytes, 20, 10, 90, 0, true, format, false, 1)), result()), app);
        return got.get(0);
    }

    @Test
    public void imagesAreTurnedUprightScaledAndWrittenInTheirFormat() throws Exception {
        File file = File.createTempFile("image", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40x20 JPEG is written and then tagged with EXIF orientation 6, so the result is
            // upright only if the compressor reads and applies the tag.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        byte[] image = (byte[]) compress(Files.readAllBytes(file.toPath()), 0);
        // EXIF asks for 90 degrees, so the 20x10 minimum becomes 10x20: no scaling, then the turn.
        Bitmap upright = BitmapFactory.decodeByteArray(image, 0, image.length);
        assertEquals(20, upright.getWidth());
        assertEquals(40, upright.getHeight());
        // Format 2 is rejected with the error code unsupported_format.
        assertEquals("unsupported_format", compress(image, 2));
        // A single byte can't be decoded as an image, so the call fails with the error code
        // unknown.
        assertEquals("unknown", compress(new byte[] {1}, 1));
    }

    @Test
    public void credentialResultsAndErrorsReachTheCallback() {
        CredentialCallback<Object, Object> callback = new CredentialCallback<Object, Object>() {
            public void onResult(Object result) {
                got.add(result);
            }

            public void onError(Object error) {
                got.add(error);
            }
        };
        Ref.ObjectRef<Object> stored = new Ref.ObjectRef<>();
        stored.element = "stored";
        List<Object> expected = new ArrayList<>();
        // Pairs of kind and payload; payloads that are a Ref are unwrapped to their element, and
        // all others reach the callback unchanged.
        Object[] kindsAndPayloads = {18, stored, 19, "error", 20, new CredentialResult(), 22, stored,
                23, new RetrievalError(), 24, new CredentialResult(), 25, new RetrievalResult(),
                28, new CreationError(), 29, new CreationResult()};
        for (int i = 0; i < kindsAndPayloads.length; i += 2) {
            int kind = (int) kindsAndPayloads[i];
            // Kind 25 goes through ClearStateController and kinds 22 to 24 through
            // CallbackController, while the rest call the callback directly.
            Object target = kind == 25 ? new ClearStateController(callback)
                    : kind >= 22 && kind <= 24 ? new CallbackController(callback) : callback;
            run(kind, target, kindsAndPayloads[i + 1]);
            // Kinds 18 and 22 deliver the Ref's element, so "stored" is expected rather than the
            // Ref itself.
            expected.add(kind == 18 || kind == 22 ? "stored" : kindsAndPayloads[i + 1]);
        }
        assertEquals(expected, got);
        // Kind 17 wraps the exception in a CredentialError of type 2 that keeps the exception's
        // message.
        run(17, callback, new IllegalStateException("sign-out failed"));
        CredentialError error = (CredentialError) got.get(got.size() - 1);
        assertEquals(2, error.type);
        assertEquals("sign-out failed", error.getMessage());
    }

    @Test
    public void backDispatcherGetsTheActivitysInvokerOnceCreated() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        BackDispatcher dispatcher = new BackDispatcher();
        // Before onCreate the activity has no invoker to give, so the dispatcher's invoker stays
        // null.
        run(21, controller.get(), dispatcher);
        assertNull(dispatcher.invoker);
        controller.create();
        // After creation the dispatcher holds the activity's own OnBackInvokedDispatcher.
        assertSame(controller.get().getOnBackInvokedDispatcher(), dispatcher.invoker);
    }

    @Test
    public void linkSdkCallsAreMade() {
        O7 o7 = new O7();
        // Kinds 26 and 27 hand the payload to the target, as the targets' received lists show.
        run(26, o7, "link");
        q6_2 q = new q6_2();
        s6_2 s = new s6_2();
        run(27, q, s);
        assertEquals(Arrays.asList("link"), o7.received);
        assertEquals(Arrays.asList(s), q.received);
    }
}
