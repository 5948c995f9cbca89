/*
 * Builder for AccountEvent; it only hands the default instance to its base.
 */
package proto;

public final class AccountEventBuilder extends ProtoBuilderBase {
    public AccountEventBuilder(ProtoBase defaultInstance) {
        super(defaultInstance);
    }
}
