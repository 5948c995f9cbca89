/*
 * Builds the offer's PricingPhase list once, in the constructor, from a JSON array.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import billing.PricingPhase;

/** An offer's pricing phases, in the order of the product details JSON; null entries are skipped. */
public final class PricingPhaseList {
    public final List<PricingPhase> pricingPhaseList = new ArrayList<>();

    public PricingPhaseList(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject also returns null for entries that are not objects. For example, [{…},
            // "x", {…}] yields two phases.
            JSONObject phase = array.optJSONObject(i);
            if (phase != null) {
                pricingPhaseList.add(new PricingPhase(phase));
            }
        }
    }
}
