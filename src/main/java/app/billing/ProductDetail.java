/*
 * Immutable record of one product from the user's alternative-billing choice.
 * ResultConverter.fromList reads its three fields into one map per product.
 */
package app.billing;

/** One product of the user's alternative-billing choice: its id, name and type ("inapp" or "subs"). */
public final class ProductDetail {
    public final String id;
    public final String name;
    public final String type;

    public ProductDetail(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
