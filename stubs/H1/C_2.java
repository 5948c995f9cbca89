// Stand-in for Play billing's table of prepared results: E is the one the testing client logs when
// it cannot ask the override service.
package H1;

import billing.BillingErrors;
import billing.BillingResult;

public final class C_2 {
    public static final BillingResult E = BillingErrors.UNKNOWN_ERROR;
}
