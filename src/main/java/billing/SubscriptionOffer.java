/*
 * Parses one subscription offer from a JSON object. offerIdToken and pricingPhases are required
 * and throw JSONException when absent, while the other keys are optional. Nested
 * installmentPlanDetails and transitionPlanDetails objects are read only when present, and each
 * has a required key of its own. Offer tags are copied into a list that exists even when there are
 * none.
 */
package billing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch2.PricingPhaseList;
import plans.InstallmentPlanDetails;

public final class SubscriptionOffer {
    public final String offerId;
    public final String basePlanId;
    public final PricingPhaseList pricingPhases;
    public final ArrayList offerTags;
    public final String offerIdToken;
    public final InstallmentPlanDetails installmentPlanDetails;

    public SubscriptionOffer(JSONObject jSONObject) throws JSONException {
        this.basePlanId = jSONObject.optString("basePlanId");
        String optString = jSONObject.optString("offerId");
        // optString returns an empty string for a missing key, so both an absent and an empty
        // offerId end up null.
        this.offerId = true == optString.isEmpty() ? null : optString;
        // getString and getJSONArray throw on a missing key, so an offer without offerIdToken or
        // pricingPhases fails to construct.
        this.offerIdToken = jSONObject.getString("offerIdToken");
        this.pricingPhases = new PricingPhaseList(jSONObject.getJSONArray("pricingPhases"));
        JSONObject optJSONObject = jSONObject.optJSONObject("installmentPlanDetails");
        // This stays null when the offer has no installment plan.
        InstallmentPlanDetails installmentPlanDetails = null;
        if (optJSONObject != null) {
            installmentPlanDetails = new InstallmentPlanDetails();
            // commitmentPaymentsCount is required once installmentPlanDetails exists, while the
            // subsequent count defaults to 0.
            installmentPlanDetails.commitmentPaymentsCount = optJSONObject.getInt("commitmentPaymentsCount");
            installmentPlanDetails.subsequentCommitmentPaymentsCount = optJSONObject.optInt("subsequentCommitmentPaymentsCount");
        }
        this.installmentPlanDetails = installmentPlanDetails;
        JSONObject optJSONObject2 = jSONObject.optJSONObject("transitionPlanDetails");
        if (optJSONObject2 != null) {
            // productId is mandatory inside transitionPlanDetails, and without it the whole
            // constructor throws JSONException.
            String productId = optJSONObject2.getString("productId");
            String productTitle = optJSONObject2.optString("title");
            String productName = optJSONObject2.optString("name");
            String productDescription = optJSONObject2.optString("description");
            String basePlanId = optJSONObject2.optString("basePlanId");
            JSONObject pricingPhaseJSON = optJSONObject2.optJSONObject("pricingPhase");
            if (pricingPhaseJSON != null) {
                String formattedPrice = pricingPhaseJSON.optString("formattedPrice");
                String period = pricingPhaseJSON.optString("billingPeriod");
                String currency = pricingPhaseJSON.optString("priceCurrencyCode");
                long price = pricingPhaseJSON.optLong("priceAmountMicros");
                int recurrenceMode = pricingPhaseJSON.optInt("recurrenceMode");
                int billingCycleCount = pricingPhaseJSON.optInt("billingCycleCount");
            }
        }
        // The list is created before the optional lookup, so offerTags is empty rather than null
        // when the key is absent, and tags keep their array order.
        this.offerTags = new ArrayList();
        JSONArray offerTagsJSON = jSONObject.optJSONArray("offerTags");
        if (offerTagsJSON != null) {
            for (int i = 0; i < offerTagsJSON.length(); i++) {
                this.offerTags.add(offerTagsJSON.getString(i));
            }
        }
    }
}
