/*
 * Static converters from billing values to the plain maps the in_app_purchase plugin sends over
 * its channel.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.billing.ProductDetail;
import billing.BillingResult;

/** The billing values as the in_app_purchase plugin hands them to the Dart side: maps of fields. */
public final class ResultConverter {
    private ResultConverter() {
    }

    /**
     * The map always has exactly two keys; responseCode is boxed to an Integer.
     */
    public static HashMap<String, Object> fromBillingResult(BillingResult result) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("responseCode", result.responseCode);
        map.put("debugMessage", result.debugMessage);
        return map;
    }

    /** One map per product, in list order. */
    public static List<Object> fromList(List<?> products) {
        // Presized to the input, so an empty list gives an empty result.
        ArrayList<Object> list = new ArrayList<>(products.size());
        for (Object item : products) {
            // An element that is not a ProductDetail throws ClassCastException and nothing is
            // returned.
            ProductDetail product = (ProductDetail) item;
            // For example, ProductDetail("p1", "Gold", "inapp") becomes {id=p1, name=Gold,
            // type=inapp}.
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", product.id);
            map.put("name", product.name);
            map.put("type", product.type);
            list.add(map);
        }
        return list;
    }
}
