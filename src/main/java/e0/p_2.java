package e0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * A composable lambda built as the callers build it (tracked flag first, then key and block); it
 * hands every call on to the runtime's ComposableLambda for that key (or to a remembered one, see
 * q_2).
 */
public final class p_2 implements Function2<Composer, Integer, Object>, Function3<Object, Composer, Integer, Object>,
        Function4<Object, Object, Composer, Integer, Object>, Function5<Object, Object, Object, Composer, Integer, Object> {
    private final ComposableLambda lambda;

    public p_2(boolean tracked, int key, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, block));
    }

    p_2(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        return lambda.invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Composer composer, Integer changed) {
        return lambda.invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Composer composer, Integer changed) {
        return lambda.invoke(p1, p2, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Composer composer, Integer changed) {
        return lambda.invoke(p1, p2, p3, composer, changed);
    }
}
