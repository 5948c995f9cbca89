// Stand-in for Play services' Task: the pending result of an operation.
package l3;

public class o_2<TResult> {
}
