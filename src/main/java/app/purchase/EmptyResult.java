/*
 * Immutable pair of an untyped billing result and one string field.
 */
package app.purchase;

/** A billing result sent with one string field (empty when there is none). */
public final class EmptyResult {
    public final Object billingResult;
    public final String value;

    public EmptyResult(Object billingResult, String value) {
        this.billingResult = billingResult;
        this.value = value;
    }
}
