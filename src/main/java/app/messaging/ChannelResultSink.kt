/*
 * Answers one named channel in three ways, with mode choosing the branch each time. send reads a
 * reply: a list of two or more entries becomes a PigeonException, a non-list reply becomes a
 * channel-error, and mode 0 logs and rethrows the failure while other modes only log it. d always
 * throws with the channel name, and e gives the subscriber an A_2 carrying the channel name before
 * calling its f.
 */
package app.messaging

import O4.A_2
import O4.D_2
import S4.t_2
import U4.o_2
import android.util.Log
import app.quickactions.LaunchResultHandler
import app.quickactions.PigeonException
import handlers.Reply
import l3.h_2

/**
 * channelName labels every error and tag built here; mode is fixed at construction and picks the
 * branch in d, send and e.
 */
class ChannelResultSink(
    val channelName: String,
    val mode: Int,
) :
    h_2<D_2, Void>, o_2<Any?>, Reply {

    /**
     * This form always uses mode 3, so send logs failures rather than throwing, and e tags with U.
     */
    constructor(handler: LaunchResultHandler, channelName: String) : this(channelName, 3)

    /**
     * Never returns normally: modes 4, 5 and every other mode throw the same t_2 built from
     * channelName.
     */
    override fun d(): Any? = when (mode) {
        4 -> {
            throw t_2(
                channelName
            )
        }

        5 -> {
            throw t_2(
                channelName
            )
        }

        else -> {
            throw t_2(channelName)
        }
    }

    override fun send(reply: Any?) {
        when (mode) {
            0 -> {
                if (reply is List<*>) {
                    val it = reply
                    // Two or more elements form an error reply read as code, message and details,
                    // so ["bad", "oops", null] gives a PigeonException with code bad; a shorter
                    // list, empty included, counts as success and nothing is thrown.
                    if (it.size > 1) {
                        val e = PigeonException(
                            it[0] as String,
                            it[1] as String,
                            it[2] as String?
                        )
                        val h = Result.failure<Unit>(e).exceptionOrNull()
                        if (h != null) {
                            Log.e("MethodCallHandlerSink", "Result ended with failure")
                            // Rethrowing after the log hands the PigeonException to the caller of
                            // send, so in mode 0 a failure ends that call.
                            throw h
                        }
                    } else {
                        val h = Result.success(Unit).exceptionOrNull()
                        if (h != null) {
                            Log.e("MethodCallHandlerSink", "Result ended with failure")
                            throw h
                        }
                    }
                } else {
                    // Any reply that is not a List, null included, is taken as a lost connection
                    // on channelName and reported with the channel-error code.
                    val channelError = PigeonException(
                        "channel-error",
                        "Unable to establish connection on channel: '${channelName}'.",
                        ""
                    )
                    val h = Result.failure<Unit>(channelError).exceptionOrNull()
                    if (h != null) {
                        Log.e("MethodCallHandlerSink", "Result ended with failure")
                        throw h
                    }
                }
            }

            else -> {
                if (reply is List<*>) {
                    val arguments = reply
                    // Outside mode 0 the same three cases only log the exception message under
                    // QuickActionsAndroid, so failures are not thrown.
                    if (arguments.size > 1) {
                        val e = PigeonException(
                            arguments[0] as String,
                            arguments[1] as String,
                            arguments[2] as String?
                        )
                        val h = Result.failure<Unit>(e).exceptionOrNull()
                        if (h != null) {
                            Log.e(
                                "QuickActionsAndroid",
                                "Failed to handle launch action: ${h.message}"
                            )
                        }
                    } else {
                        val h = Result.success(Unit).exceptionOrNull()
                        if (h != null) {
                            Log.e(
                                "QuickActionsAndroid",
                                "Failed to handle launch action: ${h.message}"
                            )
                        }
                    }
                } else {
                    val pigeonException = PigeonException(
                        "channel-error",
                        "Unable to establish connection on channel: '${channelName}'.",
                        ""
                    )
                    val h = Result.failure<Unit>(pigeonException).exceptionOrNull()
                    if (h != null) {
                        Log.e(
                            "QuickActionsAndroid",
                            "Failed to handle launch action: ${h.message}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Mode 1 tags the A_2 with S and every other mode with U; f is called on the subscriber after
     * d, and the task from d is returned unchanged.
     */
    override fun e(subscriber: D_2): l3.o_2<Void> = when (mode) {
        1 -> {
            val task = subscriber.d(
                A_2(
                    "S",
                    channelName
                )
            )
            subscriber.f()
            task
        }

        else -> {
            val task = subscriber.d(
                A_2(
                    "U",
                    channelName
                )
            )
            subscriber.f()
            task
        }
    }
}
