/*
 * Supplies codec objects lazily. Each of the two shared instances is a Function0 whose invoke
 * builds a new ApiCodec. Callers wrap an instance in a Kotlin Lazy, so the codec is created on
 * first use rather than at class load.
 */
package app.quickactions;

import codec.ApiCodec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CodecFactory extends Lambda implements Function0 {
    public static final CodecFactory QUICK_ACTIONS_ANDROID_CODEC = new CodecFactory(0, 1);
    public static final CodecFactory QUICK_ACTIONS_ANDROID_API_CODEC = new CodecFactory(0, 0);
    public final int kind;

    public CodecFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ApiCodec(4);
            default:
                return new ApiCodec(4);
        }
    }
}
