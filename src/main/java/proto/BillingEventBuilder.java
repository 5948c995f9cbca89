/*
 * Builder for BillingEvent; it hands the default instance to the builder base.
 */
package proto;

public final class BillingEventBuilder extends ProtoBuilderBase {
    public BillingEventBuilder(ProtoBase defaultInstance) {
        super(defaultInstance);
    }
}
