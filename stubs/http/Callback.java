// Stand-in for Retrofit's Callback: a call's parsed response or its failure.
package http;

public interface Callback {
    void onResponse(HttpCall call, Response response);

    void onFailure(HttpCall call, Throwable error);
}
