package functions;

/**
 * RxJava 3's Function under the name its implementers use; declared in Java so that Kotlin implementers may
 * use nullable types, as the first commit's classes do.
 */
public interface Function9<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
