package functions;

/**
 * RxJava 3's Action under the name its implementers use; declared in Java so that Kotlin implementers may
 * use nullable types, as the first commit's classes do.
 */
public interface Function8 extends io.reactivex.rxjava3.functions.Action {
}
