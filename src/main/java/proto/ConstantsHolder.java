package proto;

public abstract class ConstantsHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        // Makes sure ProtoStaticHelper is initialized together with this class.
        ProtoStaticHelper helper = ProtoStaticHelper.INSTANCE;
    }
}
