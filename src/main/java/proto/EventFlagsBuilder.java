/*
 * Builder for EventFlags; it hands the default instance to the builder base.
 */
package proto;

public final class EventFlagsBuilder extends ProtoBuilderBase {
    public EventFlagsBuilder(ProtoBase defaultInstance) {
        super(defaultInstance);
    }
}
