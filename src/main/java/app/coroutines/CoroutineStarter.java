/*
 * Starts or resumes a coroutine through kotlin's intrinsics. Each method intercepts a
 * continuation, then passes a success result carrying Unit, together with the intercepted
 * continuation, to Ff.a_2.f. Both methods share one failure path: the completion is resumed with a
 * failure result that wraps the error, and the error is then rethrown.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter {
    public static final void resumeIntercepted(Continuation continuation, Af.a_2 completion) {
        try {
            Continuation continuationIntercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            Ff.a_2.f(Result.constructor_impl(Unit.INSTANCE), continuationIntercepted);
        } catch (Throwable error) {
            // Resuming the completion before rethrowing means whatever waits on the completion
            // learns of the failure, and the caller still gets the exception. This also covers
            // errors raised by interception itself.
            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
            throw error;
        }
    }

    public static void startCoroutineChecked(Function2 function2, Af.a_2 receiver, Af.a_2 completion) {
        try {
            // The coroutine is built from function2, with receiver as its receiver and completion
            // as the continuation that receives its result.
            Continuation continuationIntercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, completion));
            Result.Companion companion = Result.Companion;
            Ff.a_2.f(Result.constructor_impl(Unit.INSTANCE), continuationIntercepted);
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
            throw error;
        }
    }
}
