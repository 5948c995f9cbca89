/*
 * PigeonDispatcher is one class whose int selects a role. Each test drives several roles through
 * the entry point their library caller would use. That is replyResult, replyEmpty and replyList
 * for billing, onMessage for creating instances, send for handling replies, onComplete for
 * completion listeners and run for a heartbeat check. Results collect in the shared got list, so
 * the order of calls within a test sets the positions that are asserted.
 */
package app.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.billing.ProductDetail;
import app.crypto.TimedState;
import app.dispatch2.Call;
import app.dispatch2.MultiRoleHandlerTest;
import app.plugin.CompletionCallback;
import app.plugin.ResultCallback;
import app.purchase.EmptyResult;
import app.purchase.ProductItem;
import app.purchase.ProductType;
import app.purchase.PurchaseApiHandler;
import app.purchase.PurchaseRequest;
import app.purchase.ResultMessage;
import app.quickactions.PigeonException;
import app.service.ChannelHolder;
import app.service.ServiceBroadcaster;
import app.util.ResultListenerState;
import app.webview.pigeon.InstanceCallback;
import app.webview.pigeon.NamedInstanceCallback;
import app.webview.pigeon.ProxyApiHolder;
import billing.BillingResult;
import common.StateHolder;
import handlers.ReplyAdapter;
import kotlin.Unit;
import messaging.BinaryMessenger;
import passkey.ReplyChannel;
import result.Result;
import webview.ProxyApi;
import webview.ProxyApiRegistrar;
import webview.StrongRefHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each role of PigeonDispatcher, played as its library caller plays it. */
@RunWith(RobolectricTestRunner.class)
public class PigeonDispatcherTest {
    /**
     * Every callback appends here, and assertions read by position, so the order of calls matters.
     */
    final List<Object> got = new ArrayList<>();

    @Test
    public void billingRepliesGoToTheChannelAndTheUserChoiceToDart() {
        BillingResult result = new BillingResult();
        result.debugMessage = "m";
        // Response code 0 prints as OK.
        assertEquals("Response Code: OK, Debug Message: m", result.toString());
        // Role 0 turns a BillingResult into a map of responseCode and debugMessage and sends a
        // list: the map alone, then inside an EmptyResult, then beside the converted product
        // details.
        PigeonDispatcher replies = new PigeonDispatcher(new ReplyChannel(got::add), 0);
        replies.replyResult(result);
        replies.replyEmpty(result);
        replies.replyList(result, List.of(new ProductDetail("p", "N", "subs")));
        Map<String, Object> converted = Map.of("responseCode", 0, "debugMessage", "m");
        assertEquals(List.of(converted), got.get(0));
        assertEquals(converted, ((EmptyResult) ((List<?>) got.get(1)).get(0)).billingResult);
        assertEquals(List.of(Map.of("id", "p", "name", "N", "type", "subs")), ((ResultMessage) ((List<?>) got.get(2)).get(0)).list);

        got.clear();
        BinaryMessenger messenger = new BinaryMessenger();
        // Acts as the Dart side: records the message and replies with an empty list, which counts
        // as success.
        messenger.setMessageHandler("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", (message, reply) -> {
            got.add(message);
            reply.send(List.of());
        });
        Call choice = new Call();
        choice.json = new JSONObject(Map.of("externalTransactionToken", "t"));
        choice.products = new ArrayList<>(List.of(new ProductDetail("p", "N", "subs")));
        new PigeonDispatcher(new PurchaseApiHandler(messenger), 0).handleUserChoice(choice);
        // The token comes from the JSON, product type "subs" becomes ProductType.SUBS, and the
        // first field of the PurchaseRequest is null.
        assertEquals(List.of(List.of(new PurchaseRequest(null, "t", List.of(new ProductItem("p", "N", ProductType.SUBS))))), got);
    }

    @Test
    public void dartCreatedObjectsAreRegisteredAndEveryMessageAnswered() {
        ProxyApi api = new ProxyApi(new ProxyApiRegistrar(new BinaryMessenger()));
        // Role 24 registers an InstanceCallback under id 7, and role 5 registers a
        // NamedInstanceCallback under id 8, named by the second element. The third call has no
        // registrar, so it fails with a NullPointerException yet still replies, with the
        // exception's class name first.
        new PigeonDispatcher(api, 24).onMessage(List.of(7L), MultiRoleHandlerTest.replyTo(got));
        new PigeonDispatcher(api, 5).onMessage(List.of(8L, "channel"), MultiRoleHandlerTest.replyTo(got));
        new PigeonDispatcher(new ProxyApi(null), 24).onMessage(List.of(9L), MultiRoleHandlerTest.replyTo(got));
        Map<Object, Long> registered = api.registrar.instances.instanceIds;
        assertEquals(2, registered.size());
        for (Map.Entry<Object, Long> entry : registered.entrySet()) {
            Object instance = entry.getKey();
            assertEquals(instance instanceof InstanceCallback ? 7L : 8L, (long) entry.getValue());
            assertTrue(instance instanceof InstanceCallback || ((NamedInstanceCallback) instance).name.equals("channel"));
        }
        // Each successful creation replies with a single null element.
        assertEquals(List.of(Collections.singletonList(null), Collections.singletonList(null)), got.subList(0, 2));
        assertEquals("NullPointerException", ((List<?>) got.get(2)).get(0));
    }

    @Test
    public void repliesAnswerKeyEventsAndReportFailedCalls() {
        StateHolder key = new StateHolder();
        // With a ReplyAdapter in role 1, both a null reply and an empty JSON object leave the key
        // state false.
        new PigeonDispatcher(new ReplyAdapter(key, 1), 0).send(null);
        assertEquals(false, key.value);
        new PigeonDispatcher(new ReplyAdapter(key, 1), 0).send(new JSONObject());
        assertEquals(false, key.value);

        // In role 17 a null reply counts as a failure and logs the identifier, while an empty list
        // is a success and logs nothing, hence exactly one log line.
        new PigeonDispatcher(new StrongRefHolder(3), 17).send(null);
        new PigeonDispatcher(new StrongRefHolder(4), 17).send(List.of());
        assertEquals("Failed to remove Dart strong reference with identifier: 3", ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").size());

        // Records each result's exception; the lambda returns Unit because ArrayList.add always
        // returns true.
        ProxyApiHolder creation = new ProxyApiHolder(r -> got.add(Result.exceptionOrNull(((Result) r).value)) ? Unit.INSTANCE : null);
        // A three-element reply is an error carrying code "c". The empty-list reply adds nothing
        // to got, so the non-list reply, which names the channel method, is the second entry.
        new PigeonDispatcher(creation, 19).send(List.of("c", "m", "d"));
        new PigeonDispatcher(creation, 19).send(List.of());
        new PigeonDispatcher(creation, 24).send("no list");
        assertEquals("c", ((PigeonException) got.get(0)).code);
        assertTrue(((Throwable) got.get(1)).getMessage().contains("HttpAuthHandler.pigeon_newInstance"));
        assertEquals(2, got.size());
    }

    @Test
    public void completionsReachTheirCallbacks() throws Exception {
        IOException failure = new IOException();
        // Role 3 hands the listener's exception to error.
        new PigeonDispatcher(new CompletionCallback() {
            public void success() {
                got.add("done");
            }
            public void error(Throwable error) {
                got.add(error);
            }
        }, 3).onComplete(new ResultListenerState(null, failure));
        // Role 4 hands the listener's result to success when there is no exception.
        new PigeonDispatcher(new ResultCallback() {
            public void success(Object result) {
                got.add(result);
            }
            public void error(Throwable error) {
                got.add(error);
            }
        }, 4).onComplete(new ResultListenerState("r", null));
        ResultListenerState done = new ResultListenerState(null, null);
        Intent intent = new Intent("i");
        // Role 14 records the intent in ServiceBroadcaster.completed, role 15 completes the
        // holder's completion, and role 16 cancels the scheduled future.
        new PigeonDispatcher(intent, 14).onComplete(done);
        ChannelHolder bind = new ChannelHolder();
        new PigeonDispatcher(bind, 15).onComplete(done);
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        ScheduledFuture<?> timeout = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        new PigeonDispatcher(timeout, 16).onComplete(done);
        // The pool is shut down after the cancel so its thread ends; the hour-long task never
        // runs.
        executor.shutdown();
        assertEquals(List.of(failure, "r", intent, true, true), List.of(got.get(0), got.get(1), ServiceBroadcaster.completed.get(0), bind.completion.isDone(), timeout.isCancelled()));
    }

    @Test
    public void heartbeatFailsWhenOlderThanTenSeconds() {
        TimedState state = new TimedState();
        // A start time in the future is not treated as stale, so nothing is detected.
        state.startedAt = System.currentTimeMillis() + 60000;
        assertFalse(new PigeonDispatcher(state, 2).run().detected);
        // A start twenty seconds in the past is treated as stale, so detected is true and a report
        // is recorded.
        state.startedAt = System.currentTimeMillis() - 20000;
        assertTrue(new PigeonDispatcher(state, 2).run().detected);
        // Exactly one report is stored after the stale run.
        assertEquals(Map.of("D81BF7E2B4CDDC8A8A7EB372B363F7DB6B5C", "F38C185BA41C3CB2526E25EF"), state.reports);
    }
}
