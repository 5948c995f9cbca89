// Stand-in for protobuf-javalite's RawMessageInfo, a message's layout: the info string holds one char
// a declared field (its field number), and objects start with those fields' names in the same order.
package proto;

public final class ProtoRawInfo {
    final ProtoBase defaultInstance;
    final String info;
    final Object[] objects;

    public ProtoRawInfo(ProtoBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
