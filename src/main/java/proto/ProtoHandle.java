package proto;

/** The handle a {@link CustomEvent} carries. */
public final class ProtoHandle {
}
