/*
 * Keeps the binary messenger for calls to the Dart side. It shares one codec across all instances;
 * the Lazy creates that codec on first access and reuses it afterwards.
 */
package app.purchase;

import kotlin.Lazy;
import kotlin.LazyKt;
import messaging.BinaryMessenger;
import messaging.MessageCodec;

/** The in_app_purchase plugin's calls to the Dart side: its messenger and the channels' codec. */
public final class PurchaseApiHandler {
    /** Values pass as Java objects, so the codec converts nothing. */
    public static final Lazy codec = LazyKt.lazy(() -> new MessageCodec() {
    });
    public final BinaryMessenger messenger;

    public PurchaseApiHandler(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
