package functions;

/**
 * RxJava 3's Function3 under the name its implementers use; declared in Java so that Kotlin implementers may
 * use nullable types, as the first commit's classes do.
 */
public interface ErrorHandler<T1, T2, T3, R> extends io.reactivex.rxjava3.functions.Function3<T1, T2, T3, R> {
}
