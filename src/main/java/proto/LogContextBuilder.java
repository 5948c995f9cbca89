/*
 * Builder for LogContext; it hands the default instance to the builder base.
 */
package proto;

public final class LogContextBuilder extends ProtoBuilderBase {
    public LogContextBuilder(ProtoBase defaultInstance) {
        super(defaultInstance);
    }
}
