/*
 * Has two values, INAPP and SUBS.
 */
package app.purchase;

/** A product's type as the Dart side knows it. */
public enum ProductType {
    INAPP,
    SUBS
}
