/*
 * Immutable pair of an untyped billing result and the list sent with it.
 */
package app.purchase;

import java.util.List;

/** A billing result sent together with the list it came with. */
public final class ResultMessage {
    public final Object billingResult;
    public final List<Object> list;

    public ResultMessage(Object billingResult, List<Object> list) {
        this.billingResult = billingResult;
        this.list = list;
    }
}
