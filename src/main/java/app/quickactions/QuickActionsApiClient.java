package app.quickactions;

import Y5.l;

import proto.v0_2;

public final class QuickActionsApiClient {
    /**
     * Uses the codec instance with kind 1, which is separate from the one QuickActionsApi uses.
     */
    public static final l codec$delegate = v0_2.Q(CodecFactory.QUICK_ACTIONS_ANDROID_CODEC);
    public final B5.f_2 binaryMessenger;

    public QuickActionsApiClient(B5.f_2 binaryMessenger) {
        m6.j_2.e(binaryMessenger, "binaryMessenger");
        this.binaryMessenger = binaryMessenger;
    }
}
