/*
 * Drives TaskRunner, which takes a payload and an integer id and, when run, performs the action
 * the id selects. Ids cover work scheduling, lifecycle events, threat reporting, retries, view and
 * activity updates, queued work, WebView instance cleanup, callbacks, config loads and tiles. Each
 * test builds the payload a library caller would pass, runs it on the test thread and checks state
 * on the payload or on Robolectric shadows. The shared got list records what callbacks receive, in
 * order, and several tests assert the whole sequence at the end.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.OverScroller;

import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.crypto.EventInfo;
import app.crypto.SecurityEvent;
import app.crypto.ThreatReporter;
import app.crypto.TimedState;
import app.providers.LifecycleEvent;
import app.runtime.AppConfig;
import app.runtime.SdkInitializer;
import app.service.ChannelHolder;
import app.webview.bridge.ScanState;
import callbacks.Callback;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.pelleza.internal.P5_2;
import com.pririmex.app.AddReceiptTileService;
import com.pririmex.app.AddTransactionTileService;
import config.ConfigRequest;
import config.ProviderConfig;
import connectivity.Connectivity;
import connectivity.ConnectivityReceiver;
import core.RetryResult;
import credentials.CredentialCallback;
import credentials.CredentialController;
import customview.ViewDragHelper;
import deferred.Reporter;
import deferred.RunnableHolder;
import endicon.ClearTextDelegate;
import endicon.DropdownDelegate;
import errors.CredentialError;
import handlers.TaskCallback;
import io.flutter.plugin.platform.c;
import manager.WorkManagerImpl;
import messaging.BinaryMessenger;
import messaging.MethodResult;
import model.WorkSpec;
import monitor.ThreatDispatcher;
import providers.ProcessLifecycleOwner;
import queued.QueuedTask;
import scheduling.Executor2;
import serial.SerialExecutor;
import sessions.TaskSession;
import sheets.SettlingTracker;
import storage.PreferenceQueue;
import sync.SyncEntry;
import tasks.RetryTask;
import ui.PendingUpdate;
import webview.InstanceManager;
import webview.InstanceManagerApi;
import work.Failure;
import work.ListenableWorker;
import work.WorkerFactory;
import work.WorkerParameters;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Each TaskRunner id, run as its library caller runs it. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    final Context app = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();

    static void run(int id, Object payload) {
        // The payload comes first and the id second, the reverse of DispatchTask's argument order;
        // the task runs on the calling thread.
        new TaskRunner(payload, id).run();
    }

    /** A delegate worker: its result is its input's "result", or it throws when there is none. */
    public static final class Delegate extends ListenableWorker {
        public Delegate(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        public ListenableFuture<Object> startWork() {
            // A missing "result" makes toString throw NullPointerException straight out of
            // startWork, which the tracking worker turns into Failure.
            return Futures.immediateFuture(getInputData().getString("result").toString());
        }
    }

    /**
     * With needs non-null, a WorkSpec with those constraints is stored under the worker's id; with
     * null, the database has no spec for it at all.
     */
    Object work(String worker, String result, Set<String> needs, boolean unmet) throws Exception {
        Bundle input = new Bundle();
        input.putString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", worker);
        input.putString("result", result);
        // Runnable::run makes the worker's background executor run inline on the test thread.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Runnable::run, new WorkerFactory());
        if (needs != null) {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().insertWorkSpec(new WorkSpec(parameters.id.toString(), needs));
        }
        ConstraintTrackingWorker tracking = new ConstraintTrackingWorker(app, parameters);
        tracking.areConstraintsUnmet = unmet;
        return tracking.startWork().get();
    }

    @Test
    public void constraintTrackingWorkerDelegatesFailsOrRetries() throws Exception {
        String delegate = Delegate.class.getName();
        // With an empty constraint set the delegate runs and its result passes through.
        assertEquals("done", work(delegate, "done", Set.of(), false));
        // An unsatisfied network constraint gives RetryResult even though the delegate would
        // return "done".
        assertTrue(work(delegate, "done", Set.of("network"), false) instanceof RetryResult);
        // Constraints marked unmet win over the delegate's failure: the result is a retry, not a
        // failure.
        assertTrue(work(delegate, null, Set.of(), true) instanceof RetryResult);
        // With nothing unmet, the exception the delegate throws becomes Failure.
        assertTrue(work(delegate, null, Set.of(), false) instanceof Failure);
        // No WorkSpec for the id, an unknown class name and a missing class name each end in
        // Failure.
        assertTrue(work(delegate, "done", null, false) instanceof Failure);
        assertTrue(work("no.Such", "done", Set.of(), false) instanceof Failure);
        assertTrue(work(null, "done", Set.of(), false) instanceof Failure);
        Job job = JobKt.Job(null);
        // Id 1 cancels the Job payload.
        run(1, job);
        assertTrue(job.isCancelled());
        CoroutineWorker coroutineWorker = new CoroutineWorker();
        // Id 26 leaves the job active while the worker's future is pending and cancels it only
        // once that future has been cancelled.
        run(26, coroutineWorker);
        assertTrue(coroutineWorker.job.isActive());
        coroutineWorker.future.cancel(false);
        run(26, coroutineWorker);
        assertTrue(coroutineWorker.job.isCancelled());
    }

    @Test
    public void lifecycleSendsPauseBeforeStop() {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        owner.pauseSent = false;
        owner.resumedCounter = 1;
        // The three runs record ON_PAUSE, ON_PAUSE and ON_STOP in that order; only the last, with
        // both counters at 0, sends ON_STOP and sets stopSent.
        run(2, owner);
        owner.resumedCounter = 0;
        owner.startedCounter = 1;
        run(2, owner);
        owner.startedCounter = 0;
        run(2, owner);
        assertEquals(List.of(LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_STOP), owner.registry.events);
        assertTrue(owner.stopSent);
    }

    @Test
    public void threatReportsDrainTheQueue() {
        AppConfig config = new AppConfig();
        ScanState scanState = new ScanState(null);
        scanState.config = new AppConfig();
        config.scanState = scanState;
        ThreatReporter reporter = new ThreatReporter(config, "sdk-id", new SdkInitializer());
        SecurityEvent event = new SecurityEvent(new SecurityEvent.Data(new EventInfo("key"), json -> got.add(json)));
        // The queue holds an event, a null and the event again; the null is skipped, so exactly
        // two events reach the sink.
        reporter.pendingEvents.addAll(Arrays.asList(event, null, event));
        // Id 4 sends each queued event and empties the queue.
        run(4, reporter);
        assertTrue(reporter.pendingEvents.isEmpty());
        assertEquals(2, got.size());
    }

    @Test
    public void retryWaitsThenAttempts() {
        long start = System.currentTimeMillis();
        // With nextInt pinned to 0 the wait still lasts at least one second, as the elapsed-time
        // check asserts, and the attempt runs after it on the same thread.
        run(5, new RetryTask(new SecureRandom() {
            public int nextInt(int bound) {
                return 0;
            }
        }, () -> got.add("attempt")));
        assertEquals(List.of("attempt"), got);
        assertTrue(System.currentTimeMillis() - start >= 1000);
    }

    @Test
    public void heartbeatReportsAStaleStart() {
        TimedState state = new TimedState();
        state.startedAt = System.currentTimeMillis() - 20000;
        // A start 20 seconds in the past is reported as detected and adds one report.
        run(6, state);
        assertTrue(state.result.detected);
        assertEquals(1, state.reports.size());
        state.startedAt = System.currentTimeMillis();
        // A start at the current time clears detected.
        run(6, state);
        assertFalse(state.result.detected);
    }

    @Test
    public void viewsAndActivitiesAreUpdated() {
        View view = new View(app);
        // Id 3 shows the soft keyboard for the view.
        run(3, view);
        assertTrue(shadowOf(app.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        c platform = new c();
        run(7, platform);
        assertFalse(platform.flag);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        // Id 8 on a live activity leaves it destroyed once the main looper has run its queued
        // work.
        run(8, first);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isDestroyed());
        Activity second = controller.get();
        second.finish();
        // An activity that is already finishing is left alone and is not destroyed.
        run(8, second);
        assertFalse(second.isDestroyed());
        ClearTextDelegate clearText = new ClearTextDelegate();
        // Id 10 shows the clear-text icon.
        run(10, clearText);
        assertTrue(clearText.iconShown);
        DropdownDelegate dropdown = new DropdownDelegate(new AutoCompleteTextView(app));
        dropdown.popupDirty = true;
        dropdown.iconChecked = true;
        // Id 11 clears both dropdown flags.
        run(11, dropdown);
        assertFalse(dropdown.popupDirty || dropdown.iconChecked);
        TextInputLayout layout = new TextInputLayout(app);
        layout.measure(0, 0);
        layout.layout(0, 0, 10, 10);
        run(12, layout);
        assertTrue(layout.d.isLayoutRequested());
    }

    @Test
    public void sideSheetSettlesUntilTheScrollEnds() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        OverScroller scroller = new OverScroller(app);
        behavior.viewDragHelper = new ViewDragHelper(scroller);
        behavior.state = 2;
        SettlingTracker tracker = new SettlingTracker(behavior);
        tracker.targetState = 3;
        scroller.startScroll(0, 0, 100, 0, 1000);
        // While the scroller is still moving, id 9 keeps state 2 and posts itself again.
        run(9, tracker);
        assertTrue(tracker.settlingPosted);
        assertEquals(2, behavior.state);
        scroller.abortAnimation();
        // Once the scroll has ended, the next run applies target state 3.
        run(9, tracker);
        assertEquals(3, behavior.state);
    }

    @Test
    public void queuedWorkRunsAndCompletes() {
        // Id 13 applies the pending update.
        run(13, (PendingUpdate) () -> got.add("applied"));
        SharedPreferences preferences = app.getSharedPreferences("queue", 0);
        PreferenceQueue queue = new PreferenceQueue(preferences, "items", ",");
        queue.items.addAll(List.of("a", "b"));
        // Id 14 writes each item followed by the separator, so "a,b," ends with a comma.
        run(14, queue);
        assertEquals("a,b,", preferences.getString("items", null));
        ChannelHolder holder = new ChannelHolder();
        holder.intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Id 15 completes the holder's completion for a messaging event intent.
        run(15, holder);
        assertTrue(holder.completion.isDone());
        // Id 17 reports success with null, logged as "complete null".
        run(17, new MethodResult() {
            public void success(Object result) {
                got.add("complete " + result);
            }

            public void error(String code, String message, Object details) {
            }

            public void notImplemented() {
            }
        });
        RunnableHolder runnable = new RunnableHolder();
        runnable.pending = () -> got.add("pending");
        run(20, runnable);
        // Id 20 runs the pending runnable and clears it, so the second run adds nothing.
        run(20, runnable);
        assertNull(runnable.pending);
        TaskSession session = new TaskSession();
        session.pendingTasks.addAll(List.of(new QueuedTask(() -> got.add("first")),
                new QueuedTask(() -> session.activeTask = got.add("second")), new QueuedTask(() -> got.add("third"))));
        // Id 24 runs queued tasks until one sets activeTask: first and second run, third stays
        // pending.
        run(24, session);
        assertEquals(1, session.pendingTasks.size());
        SerialExecutor serial = new SerialExecutor(Runnable::run);
        serial.tasks.addAll(List.of(() -> got.add("r1"), () -> got.add("r2")));
        // Id 29 drains the serial executor's tasks in order.
        run(29, serial);
        // The full sequence checks the order across all the ids in this test.
        assertEquals(List.of("applied", "complete null", "pending", "first", "second", "r1", "r2"), got);
    }

    @Test
    public void finalizedInstancesAreReleasedOnTheDartSide() {
        BinaryMessenger messenger = new BinaryMessenger();
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                (message, reply) -> got.add(message));
        InstanceManager manager = new InstanceManager();
        manager.finalizationListener = new ThreatDispatcher(new InstanceManagerApi(messenger));
        manager.register(new Object(), 7L);
        // Enqueuing the weak reference marks instance 7 as collected, so id 16 tells Dart to
        // remove id 7, drops it from all three maps and leaves another task scheduled on the main
        // looper.
        manager.weakInstances.get(7L).enqueue();
        run(16, manager);
        assertEquals(List.of(List.of(7L)), got);
        assertTrue(manager.identifiers.isEmpty() && manager.strongInstances.isEmpty() && manager.weakInstances.isEmpty());
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
    }

    @Test
    public void callbacksAndSinksGetTheirValues() {
        Reporter reporter = new Reporter();
        // Id 21 makes the reporter count exactly one report.
        run(21, reporter);
        assertEquals(1, reporter.reports);
        // Id 22 calls onError with a CredentialError whose type, 2, is the first value in the
        // final list.
        run(22, new CredentialController(new CredentialCallback<Object, CredentialError>() {
            public void onResult(Object result) {
            }

            public void onError(CredentialError error) {
                got.add(error.type);
            }
        }));
        Callback callback = new Callback();
        // Id 23 passes the callback on, and it shows up as the last entry received.
        run(23, callback);
        assertSame(callback, P5_2.received.get(P5_2.received.size() - 1));
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // With a Wi-Fi network that has internet capability, id 25 reports the list ["wifi"].
        run(25, new ConnectivityReceiver(new Connectivity(connectivity), got::add));
        assertEquals(List.of(2, List.of("wifi")), got);
    }

    @Test
    public void configLoadsAndSyncWorkGoToTheirExecutors() {
        Executor loadExecutor = Runnable::run;
        Executor listenExecutor = Runnable::run;
        ProviderConfig config = new ProviderConfig(loadExecutor);
        ConfigRequest request = new ConfigRequest(config, listenExecutor);
        // Id 27 chains two pending loads: kind 2 on the config's own executor targeting the
        // config, then kind 3 on the request's executor targeting the request.
        run(27, request);
        ProviderConfig.PendingLoad load = config.loader.last;
        assertTrue(load.executor == loadExecutor && load.callback.target == config && load.callback.kind == 2);
        assertTrue(load.next.executor == listenExecutor && load.next.callback.target == request && load.next.callback.kind == 3);
        Executor2 executor = new Executor2();
        SyncEntry entry = new SyncEntry(executor);
        // Id 28 submits a kind 7 TaskCallback for the entry to the executor, which has already run
        // it.
        run(28, entry);
        TaskCallback submitted = (TaskCallback) executor.submitted.get(0);
        assertTrue(submitted.target == entry && submitted.kind == 7 && submitted.ran);
    }

    @Test
    @Config(sdk = 33)
    public void tilesOpenTheirRoutes() {
        // Each tile click starts this package's MainActivity with a shortcut URI whose path is the
        // route.
        Robolectric.setupService(AddReceiptTileService.class).onClick();
        Robolectric.setupService(AddTransactionTileService.class).onClick();
        // The started intents are read in the order the routes are listed here.
        for (String route : List.of("/transactions/new", "/transactions/receipts/capture")) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.example.app://shortcut" + route, intent.getDataString());
            assertEquals(app.getPackageName(), intent.getPackage());
            assertEquals("com.pririmex.app.MainActivity", intent.getComponent().getClassName());
        }
    }
}
