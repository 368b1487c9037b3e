package functions;

/**
 * RxJava 3's Consumer under the name its implementers use; declared in Java so that Kotlin implementers may
 * take nullable values (ValueConsumer&lt;Any?&gt;), as the first commit's classes do.
 */
public interface ValueConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
