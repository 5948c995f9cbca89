// Stand-in for the Pigeon-generated message codecs of the Flutter plugins; kind 4 is the
// quick_actions_android codec, which carries ShortcutItemMessage. Values pass as Java objects, so a
// ShortcutItemMessage crosses the channel as itself.
package codec;

import messaging.MessageCodec;

public final class ApiCodec implements MessageCodec {
    public final int kind;

    public ApiCodec(int kind) {
        this.kind = kind;
    }
}
