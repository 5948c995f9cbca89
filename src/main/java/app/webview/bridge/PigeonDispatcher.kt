/*
 * Routes several unrelated callback interfaces through one class. The integer kind, fixed at
 * construction, picks the branch each entry point runs, and target is cast to the type that branch
 * expects, so a kind paired with the wrong target throws a ClassCastException at call time.
 * Billing results are converted through ResultConverter and sent to a ReplyChannel, and incoming
 * instance-registration messages are decoded from a list and answered through the reply handler.
 * Pigeon channel replies are checked for an error list or a non-List reply, and task outcomes are
 * forwarded to completion callbacks, an intent, a channel holder or a scheduled future. run
 * performs either a stored-id and key-store check or a timestamp freshness check and packs three
 * flags into a CheckOutcome.
 */
package app.webview.bridge

import android.content.Context
import android.content.Intent
import android.util.Log
import billing.BillingResult
import app.billing.ProductDetail
import app.crypto.CallResults
import app.crypto.CheckResult as CheckOutcome
import app.crypto.KeyCheckResult
import app.crypto.KeyStoreCheck
import app.crypto.PublicKeyProvider
import app.crypto.TimedState
import app.dispatch2.Call
import app.dispatch2.MultiRoleHandler
import app.dispatch2.ResultConverter
import common.StateHolder as KeyResponseCallback
import handlers.ReplyAdapter as KeyEventHolder
import passkey.ReplyChannel
import app.plugin.CompletionCallback
import app.plugin.ResultCallback
import app.purchase.EmptyResult
import app.purchase.EmptyResultOk
import app.purchase.ProductItem
import app.purchase.ProductType
import app.purchase.PurchaseApiHandler
import app.purchase.PurchaseCallback
import app.purchase.PurchaseReplyWrapper
import app.purchase.PurchaseRequest
import app.purchase.ReplySender
import app.purchase.ResultMessage
import app.runtime.Task
import app.service.ChannelHolder
import messaging.MessageSender
import app.service.ServiceBroadcaster
import codec.Decoder
import messaging.MessageCodec as ChannelCodec
import app.util.Counter
import util.Globals
import app.util.MessageListener
import handlers.Reply as ReplyHandler
import app.util.ResultListener
import app.util.ResultListenerState
import app.webview.pigeon.EnumChecks
import app.webview.pigeon.InstanceCallback
import webview.ProxyApi as InstanceHolder
import webview.InstanceManager
import app.webview.pigeon.NamedInstanceCallback
import webview.ProxyApi as NamedInstanceHolder
import app.quickactions.PigeonException as PigeonMessageError
import app.webview.pigeon.ProxyApiHolder
import webview.StrongRefHolder
import org.json.JSONException
import org.json.JSONObject
import java.security.KeyStore
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ScheduledFuture

// Shared callback object; [kind] selects which behaviour each entry point runs for [target].
class PigeonDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : ReplyHandler, Task, ResultListener, MessageListener {

    /**
     * Fixes kind at 1, the run branch that performs the id and key-store check; the context
     * argument is not kept.
     */
    constructor(check: KeyStoreCheck, context: Context) : this(check, 1)

    /**
     * Converts the billing result and sends it to the channel held in target; target must be a
     * ReplyChannel here and in the other billing reply methods below.
     */
    fun replyResult(result: BillingResult) {
        val channel = this.target as ReplyChannel
        ReplySender.send(ResultConverter.fromBillingResult(result), channel)
    }

    /**
     * Kind 24 reads a one-element message and every other kind a two-element one. Both register a
     * new callback under the Long identifier at index 0 and reply with a wrapped null. Any
     * Throwable from registration becomes an error reply rather than being thrown.
     */
    override fun onMessage(message: Any?, reply: MultiRoleHandler) {
        when (kind) {
            24 -> {
                val h = target as InstanceHolder
                // The casts run outside the try, so a message that is not a List, or whose first
                // element is not a Long, throws out of onMessage instead of producing an error
                // reply.
                val r = (message as List<Any?>)[0] as Long
                reply.reply(
                    try {
                        // register ties the new InstanceCallback, built around the holder, to
                        // identifier r in the registrar's instance manager.
                        val instance = h.registrar.instances
                        instance.register(InstanceCallback(h), r)
                        CallResults.wrapResult(null)
                    } catch (error: Throwable) {
                        Globals.wrapError(error)
                    }
                )
            }
            else -> {
                val h = target as NamedInstanceHolder
                val args = message as List<Any?>
                val r = args[0] as Long
                // Index 1 must be a String; it is passed to NamedInstanceCallback together with
                // the holder.
                val text = args[1] as String
                reply.reply(
                    try {
                        val instance = h.registrar.instances
                        instance.register(NamedInstanceCallback(text, h), r)
                        CallResults.wrapResult(null)
                    } catch (error: Throwable) {
                        Globals.wrapError(error)
                    }
                )
            }
        }
    }

    /**
     * Same conversion as replyResult, wrapped in EmptyResult with an empty string as its second
     * argument.
     */
    fun replyEmpty(result: BillingResult) {
        val channel = this.target as ReplyChannel
        ReplySender.send(EmptyResult(ResultConverter.fromBillingResult(result), ""), channel)
    }

    /**
     * Same as replyEmpty but wraps the converted result in EmptyResultOk.
     */
    fun replyEmptyOk(result: BillingResult) {
        val channel = this.target as ReplyChannel
        ReplySender.send(EmptyResultOk(ResultConverter.fromBillingResult(result), ""), channel)
    }

    /**
     * Pairs the converted billing result with the list converted by ResultConverter.fromList in
     * one ResultMessage.
     */
    fun replyList(result: BillingResult, list: List<*>) {
        val channel = this.target as ReplyChannel
        ReplySender.send(ResultMessage(ResultConverter.fromBillingResult(result), ResultConverter.fromList(list)), channel)
    }

    /**
     * Builds a PurchaseRequest from the call's JSON and product list and sends it on the
     * userSelectedalternativeBilling pigeon channel. The reply goes to a PurchaseReplyWrapper
     * holding a PurchaseCallback built on a Counter of 2.
     */
    fun handleUserChoice(details: Call) {
        val api = this.target as PurchaseApiHandler
        val data = details.json as JSONObject
        // org.json optString returns an empty string for a missing key, so a missing or empty
        // originalExternalTransactionId becomes null. externalTransactionToken keeps the empty
        // string instead.
        val originalExternalTransactionId = data.optString("originalExternalTransactionId").ifEmpty { null }
        val externalTransactionToken = data.optString("externalTransactionToken")
        // Unchecked cast: products must already be an ArrayList of ProductDetail or this line
        // throws.
        val alternativeProductList = details.products as ArrayList<ProductDetail>

        // The list is presized to the input, and the loop adds one ProductItem per product in
        // input order.
        val results = ArrayList<ProductItem>(alternativeProductList.size)
        val iterator = alternativeProductList.iterator()
        while (iterator.hasNext()) {
            val detail = iterator.next()
            // Any type other than "subs" maps to INAPP. For example, "subs" gives SUBS, while
            // "inapp" and an unrecognised string such as "promo" both give INAPP.
            results.add(
                ProductItem(
                    productId = detail.id,
                    name = detail.name,
                    productType = when (detail.type) {
                        "inapp" -> ProductType.INAPP
                        "subs" -> ProductType.SUBS
                        else -> ProductType.INAPP
                    }
                )
            )
        }

        val request = PurchaseRequest(
            originalExternalTransactionId = originalExternalTransactionId,
            externalTransactionToken = externalTransactionToken,
            products = results
        )

        val counter = Counter(2)
        val callback = PurchaseCallback(counter, 0)
        // The pigeon method name is passed to SecurityInit.join with an empty second argument. The
        // result names the channel and is also handed to PurchaseReplyWrapper.
        val taskId = SecurityInit.join("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", "")
        // The codec value is cast to ChannelCodec<Any?> so the wrapped request can be encoded on
        // this channel; the fourth argument is passed as null.
        MessageSender(
            api.messenger,
            taskId,
            PurchaseApiHandler.codec.value as ChannelCodec<Any?>,
            null
        ).send(
            CallResults.wrapResult(request),
            PurchaseReplyWrapper(callback, taskId, 2)
        )
    }

    /**
     * Kind 0 answers a key event; every other kind handles a pigeon channel reply. In those
     * replies a List longer than one element is an error triple of code, message and details, and
     * a non-List reply means the channel could not be reached.
     */
    override fun send(data: Any?) {
        when (kind) {
            0 -> {
                val holder = target as KeyEventHolder
                // handled stays false when data is null or the JSON cannot be read, so in those
                // cases the event is reported to the callback as not handled.
                var handled = false
                if (data != null) {
                    try {
                        // getBoolean throws JSONException when "handled" is missing or cannot be
                        // read as a boolean; that exception is caught just below and only logged.
                        handled = (data as JSONObject).getBoolean("handled")
                    } catch (e: JSONException) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
                    }
                }
                (holder.handler as KeyResponseCallback).finish(handled)
            }
            17 -> {
                val holder = target as StrongRefHolder
                val identifier = holder.identifier
                // For kind 17, an error list and a non-List reply both end in the same log line
                // naming the holder's identifier.
                if (data is List<*>) {
                    // A list of one element or fewer is taken as success and nothing is logged. An
                    // error list is read as code at index 0, message at 1 and details at 2.
                    if (data.size > 1) {
                        val code = data[0] as String
                        val message = data[1] as String
                        val details = data[2] as String?
                        Result.failure<Unit>(PigeonMessageError(code, message, details))
                        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
                    }
                } else {
                    Result.failure<Unit>(
                        PigeonMessageError(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                            ""
                        )
                    )
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
                }
            }
            18 -> {
                // Kinds 18 to 23, 25 to 27 and the else branch differ only in the type name and
                // channel string they pass. An error list goes to SecurityInit.fail, and a
                // non-List reply goes to EnumChecks.failWith with code "channel-error", each with
                // the holder's callback.
                val callback = (target as ProxyApiHolder).callback
                if (data is List<*>) {
                    // A list of one element or fewer is taken as success, and on this path the
                    // callback is not touched.
                    if (data.size > 1) {
                        val code = data[0] as String
                        val message = data[1] as String
                        val details = data[2] as String?
                        SecurityInit.fail(PigeonMessageError(code, message, details), "AndroidMessage", callback)
                    }
                } else {
                    EnumChecks.failWith(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
                        "", "AndroidMessage", callback
                    )
                }
            }
            19 -> {
                val callback = (target as ProxyApiHolder).callback
                if (data is List<*>) {
                    if (data.size > 1) {
                        val code = data[0] as String
                        val message = data[1] as String
                        val details = data[2] as String?
                        SecurityInit.fail(PigeonMessageError(code, message, details), "Certificate", callback)
                    }
                } else {
                    EnumChecks.failWith(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.",
                        "", "Certificate", callback
                    )
                }
            }
            20 -> {
                val callback = (target as ProxyApiHolder).callback
                if (data is List<*>) {
                    if (data.size > 1) {
                        val code = data[0] as String
                        val message = data[1] as String
                        val details = data[2] as String?
                        SecurityInit.fail(PigeonMessageError(code, message, details), "ClientCertRequest", callback)
                    }
                } else {
                    EnumChecks.failWith(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.",
                        "", "ClientCertRequest", callback
                    )
                }
            }
            21 -> {
                val callback = (target as ProxyApiHolder).callback
                if (data is List<*>) {
                    if (data.size > 1) {
                        val code = data[0] as String
                        val message = data[1] as String
                        val details = data[2] as String?
                        SecurityInit.fail(PigeonMessageError(code, message, details), "ConsoleMessage", callback)
                    }
                } else {
                    EnumChecks.failWith(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.",
                        "", "ConsoleMessage", callback
                    )
                }
            }
            22 -> {
                val callback = (target as ProxyApiHolder).callback
                if (data is List<*>) {
                    if (data.size > 1) {
                        val code = data[0] as String
                        val message = data[1] as String
                        val details = data[2] as String?
                        SecurityInit.fail(PigeonMessageError(code, message, details), "CookieManager", callback)
                    }
                } else {
                    EnumChecks.failWith(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.",
                        "", "CookieManager", callback
                    )
                }
            }
            23 -> {
                val callback = (target as ProxyApiHolder).callback
                if (data is List<*>) {
                    if (data.size > 1) {
                        val code = data[0] as String
                        val message = data[1] as String
                        val details = data[2] as String?
                        SecurityInit.fail(PigeonMessageError(code, message, details), "CustomViewCallback", callback)
                    }
                } else {
                    EnumChecks.failWith(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance'.",
                        "", "CustomViewCallback", callback
                    )
                }
            }
            25 -> {
                val callback = (target as ProxyApiHolder).callback
                if (data is List<*>) {
                    if (data.size > 1) {
                        val code = data[0] as String
                        val message = data[1] as String
                        val details = data[2] as String?
                        SecurityInit.fail(PigeonMessageError(code, message, details), "FileChooserParams", callback)
                    }
                } else {
                    EnumChecks.failWith(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FileChooserParams.pigeon_newInstance'.",
                        "", "FileChooserParams", callback
                    )
                }
            }
            26 -> {
                val callback = (target as ProxyApiHolder).callback
                if (data is List<*>) {
                    if (data.size > 1) {
                        val code = data[0] as String
                        val message = data[1] as String
                        val details = data[2] as String?
                        SecurityInit.fail(PigeonMessageError(code, message, details), "FlutterAssetManager", callback)
                    }
                } else {
                    EnumChecks.failWith(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance'.",
                        "", "FlutterAssetManager", callback
                    )
                }
            }
            27 -> {
                val callback = (target as ProxyApiHolder).callback
                if (data is List<*>) {
                    if (data.size > 1) {
                        val code = data[0] as String
                        val message = data[1] as String
                        val details = data[2] as String?
                        SecurityInit.fail(PigeonMessageError(code, message, details), "GeolocationPermissionsCallback", callback)
                    }
                } else {
                    EnumChecks.failWith(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.GeolocationPermissionsCallback.pigeon_newInstance'.",
                        "", "GeolocationPermissionsCallback", callback
                    )
                }
            }
            else -> {
                // Catches every kind not matched above, so any such kind casts target to
                // ProxyApiHolder and reports under the HttpAuthHandler name.
                val callback = (target as ProxyApiHolder).callback
                if (data is List<*>) {
                    if (data.size > 1) {
                        val code = data[0] as String
                        val message = data[1] as String
                        val details = data[2] as String?
                        SecurityInit.fail(PigeonMessageError(code, message, details), "HttpAuthHandler", callback)
                    }
                } else {
                    EnumChecks.failWith(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.HttpAuthHandler.pigeon_newInstance'.",
                        "", "HttpAuthHandler", callback
                    )
                }
            }
        }
    }

    /**
     * Kinds 3 and 4 forward success or the exception to a plugin callback, and 4 also passes the
     * result. Kind 14 completes the intent through ServiceBroadcaster, 15 finishes the channel
     * holder's completion with null, and any other kind cancels the target ScheduledFuture without
     * interrupting it if it is already running.
     */
    override fun onComplete(state: ResultListenerState) {
        val t = target
        when (kind) {
            3 -> {
                val h = t as CompletionCallback
                if (state.isSuccessful()) {
                    h.success()
                } else {
                    h.error(state.exception())
                }
            }
            4 -> {
                val h = t as ResultCallback
                if (state.isSuccessful()) {
                    h.success(state.result())
                } else {
                    h.error(state.exception())
                }
            }
            14 -> {
                ServiceBroadcaster.complete(t as Intent)
            }
            15 -> {
                (t as ChannelHolder).completion.finish(null)
            }
            else -> {
                (t as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * Kind 1 returns id-unchanged, key-matches and key-present flags. Every other kind checks only
     * the timestamp and fixes the last two flags to true.
     */
    override fun run(): CheckOutcome {
        when (kind) {
            1 -> {
                val r = target as KeyStoreCheck

                // Stores the current id on first use; reports when it differs from the stored one
                fun detectIdChange(): Boolean {
                    // With no current id, nothing is stored and no change is reported.
                    val currentId = r.listener.currentValue() ?: return false

                    val prefs = r.publicKeyProvider.prefsHelper
                    // On first use the current id is saved and no change is reported, so a change
                    // can only be detected on a later run.
                    if (!prefs.contains(Decoder.decode(Decoder.fromHex("D91DF4F6B2CDDEBB9F58B261AE7EF1E1634C")))) {
                        prefs.putString(Decoder.decode(Decoder.fromHex("D91DF4F6B2CDDEBB9F58B261AE7EF1E1634C")), currentId)
                        return false
                    }

                    // This repeats the check above, which has already passed, so storedId holds
                    // the stored id.
                    val storedId = if (prefs.contains(Decoder.decode(Decoder.fromHex("D91DF4F6B2CDDEBB9F58B261AE7EF1E1634C")))) {
                        prefs.getString(Decoder.decode(Decoder.fromHex("D91DF4F6B2CDDEBB9F58B261AE7EF1E1634C")))
                    } else {
                        null
                    }
                    // Equal ids report no change. For example, stored "a" with current "a" returns
                    // false, while stored "a" with current "b" records both ids and returns true.
                    if (currentId == storedId) return false

                    // Records a labelled pair whose value embeds the stored id followed by the
                    // current id.
                    r.addPairToSecondary(
                        Decoder.decode(Decoder.fromHex("DF1DFED3B5C7CB8B97529F77827FF4D06D4D")),
                        Decoder.decode(Decoder.fromHex("F418FEA8FB")) + storedId +
                            Decoder.decode(Decoder.fromHex("9754F4F7AC9999")) + currentId
                    )
                    return true
                }

                // Runs before the key check, so a first-run id is stored even if the key-store
                // check then fails.
                val idChanged = detectIdChange()

                val idUnchanged = !idChanged

                // Both KeyCheckResult fields flag problems, so they are negated to give flags that
                // are true when nothing is wrong.
                val keyCheck = checkKeyStore(r, r.publicKeyProvider)
                val keyMatches = !keyCheck.mismatch
                val keyPresent = !keyCheck.missing
                return CheckOutcome(idUnchanged, keyMatches, keyPresent)
            }
            else -> {
                val r = target as TimedState
                // Read once, so the nested check compares against a single point in time.
                val currentTs = System.currentTimeMillis()

                // A start time in the future is accepted; one older than ten seconds is reported
                fun timestampValid(): Boolean {
                    val startedAt = r.startedAt
                    if (startedAt > currentTs) {
                        SecurityInit.preload("F336", "EF1DF7F788DAD787DE5FA560B472BB9024")
                        return true
                    }

                    // The limit is 10000 milliseconds and the test is strictly greater. For
                    // example, a start at 1000 with now at 12000 gives 11000, which is reported
                    // and fails; now at 11000 gives exactly 10000, which passes.
                    val diff = currentTs - startedAt
                    if (diff > 10000L) {
                        r.report(
                            Decoder.decode(Decoder.fromHex("D81BF7E2B4CDDC8A8A7EB372B363F7DB6B5C")),
                            Decoder.decode(Decoder.fromHex("F336C5DC94F7E6A2B1639857"))
                        )
                        return false
                    }

                    return true
                }

                // Only the time flag varies on this path; the two key flags are constants.
                val timeValid = timestampValid()
                val keyMatches = true
                val keyPresent = true
                return CheckOutcome(timeValid, keyMatches, keyPresent)
            }
        }
    }

    // Checks the stored key pair against the provider's public key; regenerates it when it is missing
    private fun checkKeyStore(r: KeyStoreCheck, provider: PublicKeyProvider): KeyCheckResult {
        try {
            // load(null) initialises the store without reading a stream. Any exception from
            // getInstance, load or the later calls reaches the outer catch, which returns (false,
            // false).
            val keyStore = KeyStore.getInstance(Decoder.decode(Decoder.fromHex("FA1AFEE0B4CADDAF9B4F8567AE65F0"))).apply { load(null) }

            val candidate = provider.loadPublicKey()
            // With no public key from the provider, the stored key is reset through resetKey and
            // (false, false) is returned.
            if (candidate == null) {
                r.resetKey(keyStore)
                return KeyCheckResult(false, false)
            }

            // When the alias is absent, a labelled pair is recorded, the key is reset and (false,
            // true) is returned. This is the only case with the second field set.
            if (!keyStore.containsAlias(Decoder.decode(Decoder.fromHex("EF2E53BFF0150A6A657ABDB507")))) {
                r.addPairToSecondary(
                    Decoder.decode(Decoder.fromHex("DF1DFED9BEDAEA909144B350A976FBD96F")),
                    Decoder.decode(Decoder.fromHex("DA18F3F3A883D78B8A16B07CB479F1"))
                )
                r.resetKey(keyStore)
                return KeyCheckResult(false, true)
            }

            // An exception while reading the entry, or an entry that is not a PrivateKeyEntry,
            // becomes null and is handled like a missing entry.
            val entry = try {
                keyStore.getEntry(Decoder.decode(Decoder.fromHex("EF2E53BFF0150A6A657ABDB507")), null) as? KeyStore.PrivateKeyEntry
            } catch (e: Exception) {
                null
            }

            if (entry == null) {
                r.resetKey(keyStore)
                return KeyCheckResult(false, false)
            }

            // Each call verifies against a fresh random UUID string. A failed check records a
            // labelled pair and returns (true, false), the only case with the first field set, and
            // does not reset the key.
            if (!KeyStoreCheck.verifyKeyPair(candidate, entry, UUID.randomUUID().toString())) {
                r.addPairToSecondary(
                    Decoder.decode(Decoder.fromHex("DF1DFED9BEDAEA909144B350A976FBD96F")),
                    Decoder.decode(Decoder.fromHex("D011E3E2BACACBC4935FA57EA063F6D6"))
                )
                return KeyCheckResult(true, false)
            }

            // Passing verification returns the same (false, false) as the null-candidate,
            // null-entry and exception cases.
            return KeyCheckResult(false, false)
        } catch (e: Exception) {
            return KeyCheckResult(false, false)
        }
    }
}
