package functions;

/**
 * RxJava 3's BiFunction under the name its implementers use; declared in Java so that Kotlin implementers may
 * use nullable types, as the first commit's classes do.
 */
public interface Acceptor<T1, T2, R> extends io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
}
