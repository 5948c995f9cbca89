/*
 * Exercises the billing client's helpers in isolation under Robolectric, with every outcome
 * gathered in one list got that each test compares against. A local Binder plays the billing
 * service: it checks the interface token, fails by API version, and otherwise records the
 * transaction code and package name, answering two-way calls with an empty Bundle and unpacking
 * one-way calls. Replies sent through the PigeonDispatcher also land in got, as lists of
 * response-code and message maps built like reply. Further tests feed JSON, parcels and plain
 * fields into the result, offer, dialog, buffer and cursor classes and read back what they hold.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.crypto.ResultProcessor;
import app.dispatch2.Call;
import app.dispatch2.MultiRoleHandler;
import app.runtime.CheckContext;
import app.webview.bridge.BridgeHandler;
import app.webview.bridge.PigeonDispatcher;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import exec.CallbackExecutor;
import passkey.ReplyChannel;
import proto.RemoteServiceProxy;
import requests.BillingResponse;
import requests.RequestRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The billing client's calls, results and holders, and DialogHelper's kinds. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Shared sink for listener results, recorded transactions and dispatched replies; each test
     * asserts its exact contents in order.
     */
    final List<Object> got = new ArrayList<>();
    final Context context = RuntimeEnvironment.getApplication();
    final CredentialDescriptor client = new CredentialDescriptor();
    final PigeonDispatcher replies = new PigeonDispatcher(new ReplyChannel(got::add), 0);

    /** The billing service: api version 1 fails as a dead binder, 2 as a fault; else it records the call. */
    final Binder service = new Binder() {
        // Declines any call not carrying the s interface token, so only proxies made with that
        // descriptor reach it.
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("s");
            int api = data.readInt();
            if (api == 1) {
                throw new DeadObjectException();
            }
            if (api == 2) {
                throw new IllegalStateException();
            }
            // Records the transaction code and the next string; api 1 and 2 throw before this, so
            // they leave no entry.
            got.add(code + " " + data.readString());
            // A null reply marks a one-way call: then the parcel still holds an int, a Bundle with
            // productId and a callback binder.
            if (reply != null) {
                reply.writeNoException();
                reply.writeInt(1);
                new Bundle().writeToParcel(reply, 0);
            } else {
                data.readInt();
                got.add(Bundle.CREATOR.createFromParcel(data).getString("productId"));
                got.add(data.readStrongBinder());
            }
            return true;
        }
    };

    /**
     * Builds the map form a result takes once sent through replies, so expectations can be written
     * from a BillingResult.
     */
    static Map<String, Object> reply(BillingResult result) {
        return Map.of("responseCode", result.responseCode, "debugMessage", result.debugMessage);
    }

    @Test
    public void overrideServiceIsAskedAndItsAnswerOrZeroReachesTheListener() throws Exception {
        H1.z_2 testing = new H1.z_2();
        testing.H = context;
        // Without a service proxy set, the listener is handed 0 at once and the method name is
        // returned.
        assertEquals("billingOverrideService.getBillingOverride", new DialogHelper(testing, 2, 0).requestBillingOverride(got::add));
        IBinder[] callback = new IBinder[1];
        testing.J = new proto.BinderProxy(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("o");
                got.add(code + " " + data.readString() + " " + data.readString());
                // Keeps the callback binder the request sends, so the test can answer through it
                // below.
                callback[0] = data.readStrongBinder();
                return true;
            }
        }, "o", 0);
        new DialogHelper(testing, 9, 0).requestBillingOverride(got::add);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(callback[0].getInterfaceDescriptor());
        data.writeInt(3);
        // Code 1 with int 3 delivers 3 to the listener; code 2 is not handled and returns false.
        assertTrue(callback[0].transact(1, data, null, 0));
        assertFalse(callback[0].transact(2, data, null, 0));
        assertEquals(List.of(0, "1 com.pririmex.app QUERY_PRODUCT_DETAILS_ASYNC", 3), got);
    }

    @Test
    public void overridesTestingFollowsTheManifestFlag() {
        TestingOverrideChecker checker = new TestingOverrideChecker(context);
        assertFalse(checker.isBillingOverridesTesting());
        Bundle meta = new Bundle();
        meta.putBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", true);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = meta;
        assertTrue(checker.isBillingOverridesTesting());
    }

    @Test
    public void serviceRequestsAlwaysAnswerWithABundle() {
        client.context = context;
        Bundle none = (Bundle) new ServiceRequestTask(client, 3, "subs", "p", null, new Bundle()).call();
        // With no service the task still answers a Bundle, carrying -1 and log reason 107.
        assertEquals(List.of(-1, 107), List.of(none.getInt("RESPONSE_CODE"), none.getInt("LOG_REASON")));
        client.service = new RemoteServiceProxy(service, "s", 0);
        // A DeadObjectException gives -1 with log reason 5 and the exception's class name as
        // details.
        Bundle dead = (Bundle) new ServiceRequestTask(client, 1, "subs", "p", null, new Bundle()).call();
        assertEquals(List.of(-1, 5, "android.os.DeadObjectException"), List.of(dead.getInt("RESPONSE_CODE"), dead.getInt("LOG_REASON"), dead.getString("ADDITIONAL_LOG_DETAILS")));
        // Any other failure in the service maps to response code 6.
        assertEquals(6, ((Bundle) new ServiceRequestTask(client, 2, "subs", "p", null, new Bundle()).call()).getInt("RESPONSE_CODE"));
        assertTrue(((Bundle) new ServiceRequestTask(client, 3, "subs", "p", null, new Bundle()).call()).isEmpty());
        // Only the api 3 call reached the recording step, as code 8.
        assertEquals(List.of("8 com.pririmex.app"), got);
    }

    @Test
    public void launchFlowRegistersItsCallbackOrReportsTheFailure() {
        client.context = context;
        client.productId = "p";
        // With no service the task returns null and reports SERVICE_DISCONNECTED through replies.
        assertNull(new LaunchFlowTask(client, replies, null, null).call());
        client.service = new RemoteServiceProxy(service, "s", 0);
        new LaunchFlowTask(client, replies, null, null).call();
        // With a service it sends code 1601 one-way, with productId p and a callback binder that
        // is a PrefsHelper.
        assertEquals(List.of(List.of(reply(BillingErrors.SERVICE_DISCONNECTED)), "1601 com.pririmex.app", "p"), got.subList(0, 3));
        assertTrue(got.get(3) instanceof PrefsHelper);
    }

    @Test
    public void eachDispatcherKindHandsTheResultOn() {
        BillingResult result = BillingErrors.UNKNOWN_ERROR;
        // Each kind number selects where the result goes: a ResultProcessor, the reply channel, a
        // font failure callback or waiting callbacks stored under a key.
        new ResultDispatcher((ResultProcessor) (r, details) -> got.add(r), 0).accept(result);
        new ResultDispatcher(replies, (H1.f_2) null).accept(result);
        new ResultDispatcher(replies, 2).accept(result);
        BridgeHandler fonts = new BridgeHandler(null, 0) {
            public void onTypefaceRequestFailed(int reason) {
                got.add(reason);
            }
        };
        // With a null result the font handler is told -3 as its failure reason.
        new ResultDispatcher(new MultiRoleHandler(fonts, (CallbackExecutor) Runnable::run, 0, false), 3).accept(null);
        callbacks.ResultCallback waiting = got::add;
        RequestRegistry.callbacks.put("k", new ArrayList<>(List.of(waiting, waiting)));
        BillingResponse response = new BillingResponse(0);
        ResultDispatcher pending = new ResultDispatcher("k", 4);
        pending.accept(response);
        pending.accept(response);
        // The two accepts under k yield two deliveries of the response, after the direct and
        // reply-channel results.
        assertEquals(List.of(result, List.of(reply(result)), List.of(reply(result)), -3, response, response), got);
    }

    @Test
    public void offersResultsAndHoldersReadWhatTheyAreGiven() throws Exception {
        SubscriptionOffer offer = new SubscriptionOffer(new JSONObject("{'basePlanId':'m','offerId':'','offerIdToken':'t','pricingPhases':[{'billingPeriod':'P1M','priceAmountMicros':1990000}],'offerTags':['a'],'installmentPlanDetails':{'commitmentPaymentsCount':12}}"));
        PricingPhase phase = offer.pricingPhases.pricingPhaseList.get(0);
        // The missing currency code reads as an empty string, while the empty offerId below reads
        // as null.
        assertEquals(List.of("m", List.of("a"), 12, "P1M", 1990000L, ""), List.of(offer.basePlanId, offer.offerTags, offer.installmentPlanDetails.commitmentPaymentsCount, phase.billingPeriod, phase.priceAmountMicros, phase.priceCurrencyCode));
        assertNull(offer.offerId);
        // An offer with an empty pricingPhases array is rejected with a JSONException.
        assertThrows(JSONException.class, () -> new SubscriptionOffer(new JSONObject("{'pricingPhases':[]}")));

        BillingResult unknown = new BillingResult();
        unknown.responseCode = 99;
        // Code 99 has no name and prints as RESPONSE_CODE_UNSPECIFIED.
        assertEquals("Response Code: RESPONSE_CODE_UNSPECIFIED, Debug Message: null", unknown.toString());
        assertEquals("", BillingResult.createDefault().debugMessage);

        MultiRoleHandler logger = new MultiRoleHandler(0, "b", "a");
        ClientContext clients = new ClientContext(context, new CheckContext(3), replies, logger);
        assertSame(logger, clients.bridge);
        assertTrue(clients.enabledReceiver.flag && !clients.disabledReceiver.flag);
        StringPair pair = new StringPair(logger);
        // StringPair reads the handler's two strings in the reverse of the order they were passed.
        assertEquals("a b", pair.first + " " + pair.second);
        Call call = new Call();
        call.text = "t";
        assertEquals("t", new TypedPair(call).text);
    }

    @Test
    public void dialogIsBuiltFromItsParams() {
        DialogHelper builder = new DialogHelper(context);
        k.e_2 params = (k.e_2) builder.data;
        params.e = new View(context);
        params.d = "T";
        // A custom view set in the params becomes the built dialog's view.
        assertSame(params.e, builder.create().g.r);
        params.e = null;
        params.c = new ColorDrawable();
        DialogInterface.OnClickListener no = (dialog, which) -> got.add(which);
        params.f = "No";
        params.g = no;
        params.i = new ArrayAdapter<>(context, 0, List.of("a"));
        params.l = true;
        params.m = 0;
        params.j = no;
        params.k = new View(context);
        k.g_2 shown = builder.create().g;
        // -2 is DialogInterface.BUTTON_NEGATIVE, so the No listener is bound to the negative
        // button; with l true the list allows single choice.
        assertEquals(List.of("T", params.c, "No", no, -2, params.i, 0, ListView.CHOICE_MODE_SINGLE, params.k, false),
                List.of(shown.d, shown.n, shown.j_3, shown.k.obj, shown.k.what, shown.s, shown.t, shown.e.getChoiceMode(), shown.f, shown.g));
        shown.e.performItemClick(null, 0, 0);
        // Clicking item 0 calls the item listener with 0 as which.
        assertEquals(List.of(0), got);
    }

    @Test
    public void charBufferGrowsAndGoesBackToThePool() {
        DialogHelper sized = new DialogHelper(new char[12], 10, 3);
        // Ten chars used plus three more exceeds 12, so the buffer grows, here to 20.
        sized.ensureCapacity(10, 3);
        assertEquals(20, ((char[]) sized.data).length);
        DialogHelper text = new DialogHelper(new char[4], 0, 3);
        text.append("hel");
        text.append("");
        text.append("lo");
        // Appends grow the 4-char buffer as needed, and an empty append changes nothing.
        assertEquals("hello", text.toString());
        text.release();
        new DialogHelper(new char[L6.b_2.a], 0, 3).release();
        // After both releases the pool holds only the first buffer; the one sized L6.b_2.a is not
        // kept.
        assertEquals(List.of(text.data), new ArrayList<>(L6.c.c.b));
    }

    @Test
    public void listCursorAndSheetCommand() {
        assertFalse(new DialogHelper().hasNext());
        assertTrue(new DialogHelper(new ArrayList<>(List.of("a")), 5).hasNext());
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        // The click returns true and sets state 4, BottomSheetBehavior.STATE_COLLAPSED.
        assertTrue(new DialogHelper(sheet, 4, 0).onClick(null));
        assertEquals(4, sheet.state);
    }
}
