// Stand-in for Play billing's BillingResult.Builder: a response code, sub-response code and debug
// message.
package results;

public final class ResultHolder {
    public int responseCode;
    public int subResponseCode;
    public String debugMessage;

    public ResultHolder(int responseCode) {
        this.responseCode = responseCode;
    }
}
