// Stand-in for Play services' SuccessContinuation: e(result) is then(result), the task that follows.
package l3;

public interface h_2<TResult, TContinuationResult> {
    o_2<TContinuationResult> e(TResult result);
}
