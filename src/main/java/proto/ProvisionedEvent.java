/*
 * Defines an event message with no fields and registers its default instance on class load. It
 * answers the method codes with a new event, a generic ProtoBuilder or the default.
 */
package proto;

/** An event the billing logger sends when the billing service is provisioned. */
public final class ProvisionedEvent extends ProtoBase {
    private static final ProvisionedEvent DEFAULT_INSTANCE = new ProvisionedEvent();

    static {
        registerDefaultInstance(ProvisionedEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 3:
                return new ProvisionedEvent();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
