/*
 * Wraps many unrelated small jobs in one Runnable: the constructor fixes an integer kind plus an
 * untyped target and payload, and run() picks a branch by kind, casts target and payload to the
 * types that branch needs, and does its work. A wrong pairing of kind with target or payload types
 * fails with a ClassCastException when the task runs. Branches 2 and 9 chain, because branch 2
 * queues a new task of kind 9 on the loaded source's executor. Several branches pass results
 * across threads through latches, completion sources or callbacks, so whoever waits must hold the
 * same object that was passed in as target or payload.
 */
package app.dispatch

import activity.BackDispatcher
import activity.BaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.hardware.Camera
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.work.impl.workers.ConstraintTrackingWorker
import apps.AppInstance
import app.quickactions.PigeonException
import bridge.InfoSource
import bridge.TextReceiver
import bridge.ValueSink
import callbacks.SwitchCallback
import messaging.BinaryMessenger
import messaging.MethodResult
import checks.Check
import checks.CheckHost
import checks.CheckRegistry
import app.crypto.CheckResult
import checks.CheckRunner
import checks.CheckSession
import checks.IdCallback
import clearing.ClearStateController
import com.pelleza.internal.O7
import com.pelleza.internal.q6_2
import com.pelleza.internal.s6_2
import compress.CompressRequest
import compress.Replies
import config.Flags
import controller.CallbackController
import core.RetryResult
import codec.Decoder as Strings
import credentialerrors.CreationError
import credentialerrors.RetrievalError
import credentials.CreationResult
import credentials.CredentialCallback
import credentials.CredentialResult
import credentials.RetrievalResult
import device.DeviceRequest
import device.DeviceSettings
import kotlin.jvm.internal.Intrinsics
import events.EventForwarder
import exif.ExifReader
import androidx.core.provider.FontsContractCompat
import formats.FormatRegistry
import formats.ImageFormatHandler
import com.google.common.util.concurrent.ListenableFuture
import ids.FallbackId
import ids.FirstId
import ids.IdResult
import ids.Identifier
import ids.SecondId
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref
import lifecycle.DispatcherObserver
import logging.Logger
import messaging.MessageSender
import java.util.concurrent.Callable
import replies.ReplyHandler
import results.PendingValue
import serial.OrderedExecutor
import setup.SetupOptions
import setup.SetupState
import setup.SetupTask
import tasks.CompletionSource
import values.IdValues
import webview.InstanceManager
import webview.JavaScriptChannelHost

// Runs one of several small tasks, chosen by kind, with the given target and payload.
class DispatchTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    /**
     * Each kind from 0 to 28 has its own branch, and any other value falls into the last branch,
     * which treats target as a credential callback and payload as a creation result.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = payload as ListenableFuture<*>
                // The worker's lock guards both the unmet-constraints flag and its future, so no
                // other holder of that lock can change the flag between the check and the set.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        val future = worker.future
                        // With constraints unmet, the outer future completes with a retry result
                        // and the inner future is never linked to it.
                        future.set(RetryResult())
                    } else {
                        // Otherwise the outer future follows the inner one and completes when it
                        // does.
                        worker.future.setFuture(innerFuture)
                    }
                }
            }
            1 -> {
                (target as TextReceiver).receive(payload as String?)
            }
            2 -> {
                val context = target as Context
                val request = payload as DeviceRequest
                Strings.decode(Strings.parse("CF1CF3E1FF93"))
                // The latch and executor both come from the request, so the threads released here
                // are the ones waiting on that request.
                val latch = request.latch as CountDownLatch
                val executor = request.executor as ExecutorService
                try {
                    val source = Identifier.load(context)
                    // The callback holds the request. Kind 9 then picks an identifier from the
                    // loaded source on the source's own executor, while request.complete runs here
                    // without waiting for it.
                    val callback = IdCallback(request, 0)
                    (source.executor as ExecutorService).execute(DispatchTask(9, callback, source))
                    request.complete(source)
                } catch (e: Exception) {
                    Strings.decode(Strings.parse("FF11ECFBB8C6F0809B58A27AA77EF0CC79"))
                    Strings.decode(Strings.parse("EE1AFBF0B7C699909116B176B537F3D7644FBB174EDB9BDDCBB95C418E32F6D1DA1AF9F7F5"))
                    // Release everyone waiting on the latch.
                    val count = latch.count
                    // The loop calls countDown count plus one times. With count 2 it counts down
                    // while released is 0, 1 and 2, then breaks. Calls after the latch reaches
                    // zero have no effect, so the latch ends at zero and every waiter wakes.
                    var released = 0L
                    if (0L <= count) {
                        while (true) {
                            latch.countDown()
                            if (released == count) {
                                break
                            }
                            released += 1L
                        }
                    }
                    // Returning here still runs the finally block below.
                    return
                } finally {
                    // The request's executor is shut down on both the success path and the failure
                    // path. Tasks already submitted still run, and new ones are refused.
                    executor.shutdown()
                }
            }
            3 -> {
                val session = target as CheckSession
                val label = payload as String
                // Locking the session keeps the record and finish calls together with respect to
                // other code that synchronizes on the same session.
                synchronized(session) {
                    // Milliseconds come from nanoTime divided by 1,000,000, so 5,300,000 ns gives
                    // 5 ms. Only the difference between two readings is used, because nanoTime has
                    // no fixed origin.
                    val start = System.nanoTime() / 1000000L
                    session.record(Strings.decode(Strings.parse("DE0CFFF1AED7D08B9065A272B572")), label)
                    val result = CheckResult(false, true, true)
                    // The measured duration covers only the record call and the construction of
                    // the result.
                    result.durationMs = System.nanoTime() / 1000000L - start
                    session.finish(result)
                }
            }
            4 -> {
                val task = target as SetupTask
                val context = payload as Context
                val list = task.checks.all()
                val size = list.size
                var index = 0
                // The index loop walks the list returned by all(). Null entries and checks that
                // already report done are skipped, and each other check runs once with the
                // context.
                while (index < size) {
                    val item = list.get(index)
                    index++
                    val check = item as Check?
                    if (check != null && !check.isDone()) {
                        check.run(context)
                    }
                }
                // The runner is built only after every pending check has run, and is then added to
                // the registry's runner list.
                val state = task.state
                val parentConfig = (state.parent as SetupState).config
                val host = state.host as CheckHost
                val settings = state.config as DeviceSettings
                val options = host.options as SetupOptions
                val enabled = state.enabled
                val runner = CheckRunner(host, settings, options, enabled)
                (state.registry as CheckRegistry).runners.add(runner)
            }
            5 -> {
                val appName = target as String
                val completion = payload as CompletionSource
                try {
                    // If the named app cannot be found, the failure reaches the outer catch and
                    // fails the completion.
                    val app = AppInstance.getInstance(appName)
                    try {
                        // An IllegalStateException from delete is ignored, so the completion still
                        // receives a null result.
                        app.delete()
                    } catch (_: IllegalStateException) {
                    }
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            6 -> {
                (target as FontsContractCompat.FontRequestCallback).onTypefaceRetrieved(payload as Typeface)
            }
            7 -> {
                val intent = target as Intent
                val latch = payload as CountDownLatch
                // The static background executor runs the Dart callback for this intent and is
                // handed the same latch.
                FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor
                    .executeDartCallbackInBackgroundIsolate(intent, latch)
            }
            8 -> {
                val command = target as Runnable
                val executor = payload as OrderedExecutor
                // scheduleNext sits in finally so the ordered executor moves on to its next
                // command even when this one throws. The exception still propagates out of run.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            9 -> {
                val callback = target as IdCallback
                val source = payload as InfoSource
                val values = source.values as IdValues
                val second = values.second as Lazy<*>
                val fallback = values.fallback as Lazy<*>
                val first = values.first as Lazy<*>
                // First, second and fallback are lazy values, so only the ones read during
                // selection are computed first. The reads after selection then force all three.
                var chosen: Identifier? = null
                // In one branch the first identifier wins if non-empty, else the fallback. In the
                // other branch the order is first, then second, then fallback. An empty string
                // counts as missing in both.
                if (Intrinsics.compare(3, 2) <= 0 && Intrinsics.compare(3, 1) >= 0) {
                    val value = first.value as FirstId
                    if (value.value.length > 0) {
                        chosen = value
                    }
                    if (chosen == null) {
                        chosen = fallback.value as FallbackId
                    }
                } else {
                    var value: FirstId? = first.value as FirstId
                    if (value!!.value.length <= 0) {
                        value = null
                    }
                    if (value != null) {
                        chosen = value
                    } else {
                        val secondValue = second.value as SecondId
                        if (secondValue.value.length > 0) {
                            chosen = secondValue
                        }
                        if (chosen == null) {
                            chosen = fallback.value as FallbackId
                        }
                    }
                }
                // The result carries the chosen text plus each raw value, so the callback can see
                // which sources were empty. For example, in the second branch an empty first and a
                // non-empty second give text from second.
                val text = chosen!!.text()
                val firstText = (first.value as FirstId).value
                val fallbackText = (fallback.value as FallbackId).value
                val secondText = (second.value as SecondId).value
                callback.invoke(IdResult(text, firstText, fallbackText, secondText))
            }
            10 -> {
                val call = target as Callable<*>
                val completion = payload as CompletionSource
                try {
                    // Any exception thrown by the callable goes to setException instead of
                    // escaping run.
                    completion.setResult(call.call())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            11 -> {
                val pending = target as PendingValue
                (payload as ValueSink).post(pending.value)
            }
            12 -> {
                val cameraCount = target as Ref.ObjectRef<Any?>
                val latch = payload as CountDownLatch
                // The count is stored before countDown, and the latch creates a happens-before
                // edge. A thread returning from await therefore reads the stored value.
                cameraCount.element = Camera.getNumberOfCameras()
                latch.countDown()
            }
            13 -> {
                val host = target as JavaScriptChannelHost
                val message = payload as String
                val api = host.api
                val callback = SwitchCallback(6)
                val registrar = api.registrar
                // The message is sent only when the host is registered in the instance manager.
                if (!(registrar.instances as InstanceManager).containsInstance(host)) {
                    PigeonException(
                        "missing-instance-error",
                        "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.messenger as BinaryMessenger
                    val codec = registrar.codec()
                    // The host and the message travel as a two-element list, and the reply goes to
                    // a ReplyHandler wrapping the SwitchCallback.
                    MessageSender(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null)
                        .send(listOf(host, message), ReplyHandler(callback, 14))
                }
            }
            14 -> {
                val request = target as CompressRequest
                val context = payload as Context
                // Arguments are positional, in indexes 0 to 8: bytes, minimum width, minimum
                // height, quality, rotation, auto-correction flag, format, keep-EXIF flag and
                // sample size.
                val arguments = request.call.arguments as List<Any>
                val bytes = arguments[0] as ByteArray
                val minWidth = arguments[1] as Int
                val minHeight = arguments[2] as Int
                val quality = arguments[3] as Int
                val rotate = arguments[4] as Int
                val autoCorrectionAngle = arguments[5] as Boolean
                val format = arguments[6] as Int
                val keepExif = arguments[7] as Boolean
                val inSampleSize = arguments[8] as Int
                var exifRotation = 0
                if (autoCorrectionAngle) {
                    // A failed EXIF read is ignored and leaves exifRotation at 0.
                    try {
                        val stream = ByteArrayInputStream(bytes)
                        exifRotation = ExifReader(stream).rotationDegrees()
                    } catch (_: Exception) {
                    }
                }
                // A quarter-turn rotation swaps the target width and height.
                val targetWidth: Int
                val targetHeight: Int
                // For example, minWidth 1920 and minHeight 1080 with EXIF 90 give a target of 1080
                // by 1920, while EXIF 0 or 180 keeps 1920 by 1080.
                if (exifRotation != 90 && exifRotation != 270) {
                    targetWidth = minWidth
                    targetHeight = minHeight
                } else {
                    targetWidth = minHeight
                    targetHeight = minWidth
                }
                // A format with no registered handler gets an unsupported_format error, and
                // nothing is compressed.
                val handler = FormatRegistry.handlers.get(format) as ImageFormatHandler?
                if (handler == null) {
                    Logger.log("No support format.")
                    Replies.error(request, "unsupported_format", "No handler for format=" + format)
                } else {
                    // The caller's rotation and the EXIF rotation are added together, so rotate 90
                    // with EXIF 90 gives 180. The sum is not reduced modulo 360.
                    val totalRotation = rotate + exifRotation
                    val stream = ByteArrayOutputStream()
                    try {
                        handler.compress(context, bytes, stream, targetWidth, targetHeight, quality, totalRotation, keepExif, inSampleSize)
                        request.success(stream.toByteArray())
                    } catch (e: Exception) {
                        // Stack traces print only when logging is enabled, but the caller always
                        // receives an unknown error.
                        if (Flags.showLog) {
                            e.printStackTrace()
                        }
                        val message = e.message
                        Replies.error(request, "unknown", message ?: "compress failed")
                    } finally {
                        stream.close()
                    }
                }
            }
            15 -> {
                val sink = target as MethodResult?
                val value = payload
                // With a null result sink the branch does nothing, and the payload is dropped.
                if (sink != null) {
                    sink.success(value)
                }
            }
            16 -> {
                val forwarder = target as EventForwarder
                forwarder.sink.send(payload)
            }
            17 -> {
                CredentialProviderPlayServicesImpl.`$r8$lambda$YStfLpvTYNV4aBlhmDn_sDCQbtg`(
                    target as CredentialCallback<Any?, Any?>,
                    payload as Exception
                )
            }
            18 -> {
                CredentialProviderPlayServicesImpl.`$r8$lambda$6hgEWG45v25sqOSwyxD9AA8BabI`(
                    target as CredentialCallback<Any?, Any?>,
                    payload as Ref.ObjectRef<Any?>
                )
            }
            19 -> {
                (target as CredentialCallback<Any?, Any?>).onError(payload)
            }
            20 -> {
                (target as CredentialCallback<Any?, Any?>).onResult(payload as CredentialResult)
            }
            21 -> {
                val host = target as BaseActivity
                val dispatcher = payload as BackDispatcher
                // The observer receives both the dispatcher and the activity, and follows the
                // activity's lifecycle from this point on.
                host.lifecycle.addObserver(DispatcherObserver(1, dispatcher, host))
            }
            22 -> {
                val controller = target as CallbackController
                val error = payload as Ref.ObjectRef<Any?>
                // The error is read from the reference holder only when this task runs, so it is
                // whatever was last stored there before then.
                controller.callback().onError(error.element)
            }
            23 -> {
                val controller = target as CallbackController
                val error = payload as RetrievalError
                controller.callback().onError(error)
            }
            24 -> {
                val controller = target as CallbackController
                val result = payload as CredentialResult
                controller.callback().onResult(result)
            }
            25 -> {
                val controller = target as ClearStateController
                val result = payload as RetrievalResult
                controller.callback.onResult(result)
            }
            26 -> {
                O7.g.a(target as O7, payload as String)
            }
            27 -> {
                q6_2.a(target as q6_2, payload as s6_2)
            }
            28 -> {
                (target as CredentialCallback<Any?, Any?>).onError(payload as CreationError)
            }
            else -> {
                (target as CredentialCallback<Any?, Any?>).onResult(payload as CreationResult)
            }
        }
    }
}
