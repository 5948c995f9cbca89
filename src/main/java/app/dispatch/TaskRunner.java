package app.dispatch;

import app.webview.bridge.PigeonDispatcher;
import app.webview.bridge.SecurityInit;

import tasks.PairTask;
import tasks.RetryTask;

import app.providers.LifecycleEvent;
import providers.LifecycleRegistry;
import providers.ProcessLifecycleOwner;

import kotlin.collections.CollectionsKt;
import app.crypto.SecurityEvent;
import app.crypto.ThreatReporter;
import app.crypto.TimedState;

import sheets.SettlingTracker;

import app.service.ChannelHolder;
import messaging.MessageSender;

import webview.InstanceManager;
import webview.InstanceManagerApi;
import webview.StrongRefHolder;
import webview.TrackedReference;

import errors.CredentialError;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.service.quicksettings.TileService;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.pririmex.app.AddReceiptTileService;
import com.pririmex.app.AddTransactionTileService;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.pelleza.internal.P5_2;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.runtime.RecordBatcher;
import app.widget.WidgetSnapshotFiles;
import model.NetworkTypes;
import app.dispatch2.Notifier;
import model.WorkSpec;
import model.WorkSpecDao;

import executors.DirectExecutor;

import work.Failure;
import work.ListenableWorker;
import work.Logger;
import core.RetryResult;

import manager.WorkManagerImpl;

import scheduling.Executor2;

import execution.EventExecutor;

import config.ConfigRequest;
import config.ProviderConfig;

import monitor.ThreatDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.SettableFuture;

import constraints.ConstraintWatch;

import compat.ActivityRecreator;
import compat.LifecycleCheckCallbacks;

import customview.ViewDragHelper;

import endicon.ClearTextDelegate;
import endicon.DropdownDelegate;

import ui.PendingUpdate;

import storage.PreferenceQueue;

import messaging.EventSink;
import messaging.MessageCodec;
import messaging.BinaryMessenger;
import messaging.MethodResult;

import deferred.Reporter;
import deferred.RunnableHolder;

import credentials.CredentialController;

import callbacks.Callback;

import sessions.TaskSession;
import queued.QueuedTask;

import connectivity.ConnectivityReceiver;

import handlers.TaskCallback;

import sync.SyncEntry;

import serial.SerialExecutor;

/**
 * Runs one of many small jobs, picked by taskId, on the object in payload. Each id expects its own
 * payload type, so a mismatched pair fails with ClassCastException when run.
 */
public final class TaskRunner implements Runnable {
    public final int taskId;
    public final Object payload;

    public TaskRunner(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.payload;
                // A future that already holds a Cancellation means the worker was stopped, so no
                // delegate is created and no result is set.
                if (!worker.future.isCancelled()) {
                    String string = worker.getInputData()
                            .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    Logger companion = Logger.get();
                    // A missing or empty class name leads to Failure in the else branch below.
                    if (!(string == null || string.length() == 0)) {
                        if ((worker.delegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(
                                worker.getApplicationContext(), string, worker.workerParameters)) == null) {
                            companion.debug(ConstraintTag.tag, "No worker to delegate to.");
                            SettableFuture future = worker.future;
                            future.set(new Failure());
                        } else {
                            WorkManagerImpl workManagerImpls = WorkManagerImpl.getInstance(worker.getApplicationContext());
                            WorkSpecDao dao = workManagerImpls.workDatabase.workSpecDao();
                            String uuid = worker.getId().toString();
                            WorkSpec workSpec = dao.getWorkSpec(uuid);
                            if (workSpec == null) {
                                SettableFuture future = worker.future;
                                future.set(new Failure());
                            } else {
                                Notifier trackers = workManagerImpls.trackers;
                                ThreatDispatcher tracker = new ThreatDispatcher(trackers);
                                CoroutineDispatcher dispatcher =
                                        workManagerImpls.taskExecutor.dispatcher;
                                Job job = ConstraintWatch.listen(tracker, workSpec, dispatcher, worker);
                                // Whatever result the worker's future ends with, id 1 then cancels
                                // the constraint-watching job.
                                worker.future.addListener(new TaskRunner(job, 1), new DirectExecutor(2));
                                // Constraints are checked once before starting. If they are unmet,
                                // the result is Retry rather than Failure.
                                if (tracker.isSatisfied(workSpec)) {
                                    companion.debug(ConstraintTag.tag, "Constraints met for delegate ".concat(string));
                                    try {
                                        ListenableWorker delegate = worker.delegate;
                                        final ListenableFuture future = delegate.startWork();
                                        // The delegate's outcome is handled by DispatchTask on the
                                        // worker's background executor once its future completes.
                                        future.addListener(new DispatchTask(0, worker, future), worker.getBackgroundExecutor());
                                    } catch (Throwable e) {
                                        String tag = ConstraintTag.tag;
                                        String message = SecurityInit.concat("Delegated worker ", string, " threw exception in startWork.");
                                        if (companion.a <= 3) {
                                            Log.d(tag, message, e);
                                        }
                                        Object stopExecutionLock = worker.lock;
                                        // The flag is read and the result set under worker.lock,
                                        // so a constraint change can't slip in between the check
                                        // and the result.
                                        synchronized (stopExecutionLock) {
                                            // If constraints became unmet while startWork ran, the
                                            // exception is reported as Retry; otherwise it counts
                                            // as Failure.
                                            if (worker.areConstraintsUnmet) {
                                                companion.debug(tag, "Constraints were unmet, Retrying.");
                                                final SettableFuture retryFuture = worker.future;
                                                retryFuture.set(new RetryResult());
                                            } else {
                                                final SettableFuture failedFuture = worker.future;
                                                failedFuture.set(new Failure());
                                            }
                                        }
                                    }
                                } else {
                                    companion.debug(ConstraintTag.tag, "Constraints not met for delegate " + string + ". Requesting retry.");
                                    SettableFuture future = worker.future;
                                    future.set(new RetryResult());
                                }
                            }
                        }
                    } else {
                        companion.error(ConstraintTag.tag, "No worker to delegate to.");
                        SettableFuture future = worker.future;
                        future.set(new Failure());
                    }
                }
                return;
            }
            case 1: {
                ((Job) this.payload).cancel(null);
                return;
            }
            case 2: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.payload;
                LifecycleRegistry registry = owner.registry;
                // ON_PAUSE is sent only when no activity is resumed. ON_STOP also needs pauseSent,
                // so a stop never goes out before a pause.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    owner.stopSent = true;
                }
                return;
            }
            case 3: {
                View view = (View) this.payload;
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 4: {
                ThreatReporter reporter = (ThreatReporter) this.payload;
                LinkedList queue = reporter.pendingEvents;
                // Drains the queue in insertion order and skips null entries.
                while (!queue.isEmpty()) {
                    SecurityEvent event;
                    if (queue.isEmpty()) {
                        event = null;
                    } else {
                        event = (SecurityEvent) queue.remove(0);
                    }
                    if (event != null) {
                        reporter.report(event);
                    }
                }
                return;
            }
            case 5: {
                RetryTask task = (RetryTask) this.payload;
                // Waits between 1 and 4.5 seconds before the next attempt.
                long wait = ((SecureRandom) task.random).nextInt(3500) + 1000;
                try {
                    // An interrupt restores the thread's flag, and the attempt is still made.
                    Thread.sleep(wait);
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                }
                task.attempt();
                return;
            }
            case 6: {
                TimedState state = (TimedState) this.payload;
                // The update runs while holding the state's monitor.
                synchronized (state) {
                    state.update(RecordBatcher.evaluate(new PigeonDispatcher(state, 2)));
                }
                return;
            }
            case 7: {
                ((io.flutter.plugin.platform.c) this.payload).e(false);
                return;
            }
            case 8: {
                Activity activity = (Activity) this.payload;
                // A finishing activity is not recreated.
                if (activity.isFinishing()) {
                    return;
                }
                Handler mainHandler = ActivityRecreator.mainHandler;
                Method recreateMethod = ActivityRecreator.requestRelaunchActivityMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 the platform recreate is used directly.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    activity.recreate();
                } else {
                    // On API 26 and 27 the relaunch goes through the reflected
                    // requestRelaunchActivity, so that method must exist. Every older level still
                    // needs one of the performStop methods.
                    boolean needsRelaunchCall = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                    if ((!needsRelaunchCall || recreateMethod != null)
                            && (ActivityRecreator.performStopActivity2ParamsMethod != null
                                    || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                        try {
                            Object token = ActivityRecreator.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    // The callback is registered before the relaunch. The
                                    // follow-up task is posted in finally, so it is queued even if
                                    // invoke throws.
                                    LifecycleCheckCallbacks callback = new LifecycleCheckCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callback);
                                    mainHandler.post(new PairTask(6, callback, token));
                                    try {
                                        if (needsRelaunchCall) {
                                            recreateMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        mainHandler.post(new PairTask(7, application, callback));
                                    }
                                    // Returning here skips the plain recreate below, so the
                                    // activity is recreated only once.
                                    return;
                                }
                            }
                        } catch (Throwable unused) {
                            // Any reflective failure falls back to a plain recreate below.
                        }
                    }
                    // Reached when reflection is unavailable, a field is null, or a reflective
                    // step threw.
                    activity.recreate();
                }
                return;
            }
            case 9: {
                SettlingTracker tracker = (SettlingTracker) this.payload;
                // The flag is cleared first so continueSettling can post this task again.
                tracker.settlingPosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
                ViewDragHelper dragHelper = behavior.viewDragHelper;
                if (dragHelper != null && dragHelper.f()) {
                    tracker.continueSettling(tracker.targetState);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(tracker.targetState);
                }
                return;
            }
            case 10: {
                ((ClearTextDelegate) this.payload).animateIcon(true);
                return;
            }
            case 11: {
                DropdownDelegate delegate = (DropdownDelegate) this.payload;
                boolean isPopupShowing = delegate.autoCompleteTextView.isPopupShowing();
                delegate.setIconChecked(isPopupShowing);
                // popupDirty mirrors whether the dropdown popup is showing right now.
                delegate.popupDirty = isPopupShowing;
                return;
            }
            case 12: {
                ((TextInputLayout) this.payload).d.requestLayout();
                return;
            }
            case 13: {
                ((PendingUpdate) this.payload).apply();
                return;
            }
            case 14: {
                PreferenceQueue preferenceQueue = (PreferenceQueue) this.payload;
                // Building the string under the deque's monitor keeps it consistent with code that
                // changes items under the same lock.
                synchronized ((ArrayDeque) preferenceQueue.items) {
                    SharedPreferences.Editor editor = ((SharedPreferences) preferenceQueue.preferences).edit();
                    String key = (String) preferenceQueue.key;
                    StringBuilder builder = new StringBuilder();
                    // Every item is followed by the separator, including the last. For example,
                    // items "a" and "b" with "," give "a,b,".
                    for (String item : (ArrayDeque<String>) preferenceQueue.items) {
                        builder.append(item);
                        builder.append((String) preferenceQueue.separator);
                    }
                    // commit() writes synchronously, so this blocks the calling thread until the
                    // write finishes.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            }
            case 15: {
                ChannelHolder holder = (ChannelHolder) this.payload;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + holder.intent.getAction() + " finishing.");
                // Completing the task with null ends the wait after the timeout warning.
                holder.completion.setResult(null);
                return;
            }
            case 16: {
                InstanceManager manager = (InstanceManager) this.payload;
                // Releases instances whose weak references were cleared, then reschedules itself.
                if (!manager.finalizationStopped) {
                    // Polls until the queue is empty. Only references still in identifiers are
                    // released and reported, so each identifier is sent at most once.
                    while (true) {
                        TrackedReference reference = (TrackedReference) manager.referenceQueue.poll();
                        if (reference == null) {
                            break;
                        }
                        HashMap referenceToIdentifierMap = manager.identifiers;
                        Long lValue = (Long) referenceToIdentifierMap.remove(reference);
                        if (lValue != null) {
                            manager.weakInstances.remove(lValue);
                            manager.strongInstances.remove(lValue);
                            ThreatDispatcher listener = manager.finalizationListener;
                            long identifierValue = lValue;
                            InstanceManagerApi api = (InstanceManagerApi) listener.target;
                            StrongRefHolder refHolder = new StrongRefHolder(identifierValue);
                            BinaryMessenger messenger = api.messenger;
                            MessageCodec codec = (MessageCodec) InstanceManagerApi.codec.getValue();
                            new MessageSender(messenger,
                                    "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                    codec, null).send(CollectionsKt.listOf(lValue), new PigeonDispatcher(refHolder, 17));
                        }
                    }
                    // Rescheduling happens only while finalization is not stopped, so setting that
                    // flag ends the cycle.
                    manager.handler.postDelayed(manager.releaseTask, manager.interval);
                }
                return;
            }
            case 17: {
                ((MethodResult) this.payload).complete();
                return;
            }
            case 18: {
                TileService service = (AddReceiptTileService) this.payload;
                // From API 34 the PendingIntent overload is used. Older releases get the plain
                // Intent overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    service.startActivityAndCollapse(WidgetSnapshotFiles.shortcutPendingIntent(44499, service, "/transactions/receipts/capture"));
                } else {
                    service.startActivityAndCollapse(WidgetSnapshotFiles.shortcutIntent(service, "/transactions/receipts/capture"));
                }
                return;
            }
            case 19: {
                TileService service = (AddTransactionTileService) this.payload;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    service.startActivityAndCollapse(WidgetSnapshotFiles.shortcutPendingIntent(44498, service, "/transactions/new"));
                } else {
                    service.startActivityAndCollapse(WidgetSnapshotFiles.shortcutIntent(service, "/transactions/new"));
                }
                return;
            }
            case 20: {
                RunnableHolder delayRunnableTask = (RunnableHolder) this.payload;
                Runnable pendingRunnable = delayRunnableTask.pending;
                // The pending runnable runs at most once per assignment. It is cleared only after
                // running, so if it throws it stays set.
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    delayRunnableTask.pending = null;
                }
                return;
            }
            case 21: {
                Reporter.report((Reporter) this.payload);
                return;
            }
            case 22: {
                ((CredentialController) this.payload).getCallback()
                        .onError(new CredentialError(2,
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            }
            case 23: {
                P5_2.a((Callback) this.payload);
                return;
            }
            case 24: {
                TaskSession session = (TaskSession) this.payload;
                ArrayList tasks = session.pendingTasks;
                // Queued tasks run in order until the list is empty or a task sets activeTask. The
                // head is removed after it runs, so if it throws it stays queued.
                while (!tasks.isEmpty() && session.activeTask == null) {
                    ((QueuedTask) tasks.get(0)).runnable.run();
                    tasks.remove(0);
                }
                return;
            }
            case 25: {
                ConnectivityReceiver receiver = (ConnectivityReceiver) this.payload;
                EventSink sink = receiver.sink;
                ConnectivityManager connectivityManager = (ConnectivityManager) receiver.connectivity.connectivityManager;
                // Emits the network type for the currently active network to the event sink.
                sink.success(NetworkTypes.fromCapabilities(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;
            }
            case 26: {
                CoroutineWorker.a((CoroutineWorker) this.payload);
                return;
            }
            case 27: {
                ConfigRequest request = (ConfigRequest) this.payload;
                ProviderConfig config = request.config;
                // Loading runs first. Its continuation runs on the config's executor, and the
                // listener runs on the request's executor.
                config.loader.load()
                        .continueWith(config.executor, new TaskCallback(config, 2))
                        .addListener(request.executor, new TaskCallback(request, 3));
                return;
            }
            case 28: {
                SyncEntry entry = (SyncEntry) this.payload;
                EventExecutor executor = entry.executor;
                TaskCallback callback = new TaskCallback(entry, 7);
                ((Executor2) executor).submit(callback);
                return;
            }
            default: {
                SerialExecutor serialExecutor = (SerialExecutor) this.payload;
                Executor executor = serialExecutor.executor;
                ConcurrentLinkedQueue tasks = serialExecutor.tasks;
                AtomicBoolean isScheduled = serialExecutor.running;
                // The compare-and-set lets only one runner drain at a time. A runner that loses
                // the race returns without running anything.
                if (isScheduled.compareAndSet(false, true)) {
                    try {
                        // Only one task runs per pass. While tasks remain, the finally block
                        // requeues a new runner on the executor, even if the task threw.
                        Runnable task = (Runnable) tasks.poll();
                        if (task != null) {
                            task.run();
                        }
                    } finally {
                        isScheduled.set(false);
                        if (!tasks.isEmpty()) {
                            // Id 29 has no case of its own and lands in this default branch.
                            executor.execute(new TaskRunner(serialExecutor, 29));
                        }
                    }
                }
                return;
            }
        }
    }
}
