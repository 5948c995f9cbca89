/*
 * Callback for a billing result; implementations receive it together with its QuickActionsHandler
 * details.
 */
package app.crypto;

import app.dispatch2.QuickActionsHandler;
import billing.BillingResult;

/** Takes a billing result with the details it came with (billing.ResultDispatcher kind 0). */
public interface ResultProcessor {
    void process(BillingResult result, QuickActionsHandler details);
}
