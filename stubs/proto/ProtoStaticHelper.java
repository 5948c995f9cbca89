// Stand-in for a protobuf-javalite runtime singleton that ConstantsHolder initializes together with
// itself; nothing else of it is used.
package proto;

public final class ProtoStaticHelper {
    public static final ProtoStaticHelper INSTANCE = new ProtoStaticHelper();
}
