// Stand-in for kotlin.Result as Java code sees it: the boxed result of a Kotlin callback. Kotlin
// compiles its box and exceptionOrNull under names Java cannot call (box-impl, exceptionOrNull-impl),
// so this box holds the same value: a kotlin.Result.Failure (from ResultKt.createFailure) or the
// success value.
package result;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /** The failure's exception, or null for a success value. */
    public static Throwable exceptionOrNull(Object value) {
        if (value instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) value).exception;
        }
        return null;
    }
}
