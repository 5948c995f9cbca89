package proto;

/** The handle a {@link ProtoMessageB} carries. */
public final class ProtoHandle {
}
