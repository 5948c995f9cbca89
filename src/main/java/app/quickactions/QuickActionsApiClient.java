/*
 * Holds the BinaryMessenger for outgoing quick-actions calls, null-checked at construction, plus a
 * class-wide Lazy codec built on first use from the other CodecFactory instance.
 */
package app.quickactions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import messaging.BinaryMessenger;

public final class QuickActionsApiClient {
    public static final Lazy codec$delegate = LazyKt.lazy(CodecFactory.QUICK_ACTIONS_ANDROID_CODEC);
    public final BinaryMessenger binaryMessenger;

    public QuickActionsApiClient(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        this.binaryMessenger = binaryMessenger;
    }
}
