package functions;

/**
 * RxJava 3's Predicate under the name its implementers use; declared in Java so that Kotlin implementers may
 * use nullable types, as the first commit's classes do.
 */
public interface ValuePredicate<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
}
