// Stand-in for Retrofit's OkHttpCall: parseResponse turns the raw response into a Response.
package http;

import net.RawResponse;

public class HttpCall {
    public Response parseResponse(RawResponse raw) throws Exception {
        // Retrofit also checks the status and converts the body.
        return new Response(raw);
    }

    /** The call this one hands its work to (ExecutorCallbackCall's delegate), and whether it was canceled. */
    public HttpCall delegate;
    public volatile boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }
}
