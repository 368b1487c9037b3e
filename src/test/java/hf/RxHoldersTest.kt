package hf

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import org.junit.Assert.assertTrue
import org.junit.Test

/** The merged Rx holders pick the operator their mode names (the session and API chains rest on them). */
class RxHoldersTest {
    private val failure = IllegalStateException("down")

    @Test
    fun singleModesFlatMapMapRecoverAndResume() {
        f_2(Single.just(2), Function<Int, Single<Int>> { Single.just(it * 10) }, 0).test().assertValue(20)
        f_2(Single.just(2), Function<Int, Int> { it + 1 }, 1).test().assertValue(3)
        f_2(Single.error<Int>(failure), Function<Throwable, String> { it.message!! }, 2).test().assertValue("down")
        f_2(Single.error<Int>(failure), Function<Throwable, Single<String>> { Single.just("again") }, 3).test()
            .assertValue("again")
    }

    @Test
    fun completableModesChainAndSwallowErrors() {
        var ran = false
        df.b_2(0, Completable.complete(), Completable.fromAction { ran = true }).test().assertComplete()
        assertTrue(ran)
        df.b_2(0, Completable.error(failure), Completable.complete()).test().assertError(failure)
        df.b_2(4, Completable.error(failure), Predicate<Throwable> { true }).test().assertComplete()
        df.b_2(5, Completable.error(failure), Function<Throwable, Completable> { Completable.complete() }).test()
            .assertComplete()
    }
}
