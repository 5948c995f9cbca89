/*
 * Holds a billing response code, sub-code and debug message and renders them as text, while
 * createDefault builds a separate ResultHolder preset to code 0, sub-code 0 and an empty message.
 */
package billing;

import proto.CodeMap;
import proto.ResponseCode;
import results.ResultHolder;

public final class BillingResult {

    public static ResultHolder createDefault() {
        ResultHolder builder = new ResultHolder(0);
        builder.subResponseCode = 0;
        builder.debugMessage = "";
        return builder;
    }

    public int responseCode;
    public String debugMessage;
    public int subResponseCode;

    @Override
    public final String toString() {
        int responseCode = this.responseCode;
        CodeMap codes = ResponseCode.byValue;
        Integer key = responseCode;
        // A code missing from byValue falls back to RESPONSE_CODE_UNSPECIFIED, so an unknown value
        // prints that name instead of calling toString on a null lookup result.
        String responseCodeName = (!codes.containsKey(key) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED : (ResponseCode) codes.get(key)).toString();
        return "Response Code: " + responseCodeName + ", Debug Message: " + debugMessage;
    }
}
