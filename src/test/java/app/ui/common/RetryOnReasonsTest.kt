package app.ui.common

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

class RetryOnReasonsTest {
    @Test
    fun aFailedLoadWaitsForTheNextReasonAndEveryReasonLoadsAgain() {
        var calls = 0
        val load = Single.fromCallable { if (++calls == 1) throw IOException("offline") else calls }
        val tryAgain = PublishSubject.create<Unit>()
        val refresh = PublishSubject.create<Unit>()

        val results = retryOnReasonsFromObservable(load, tryAgain, refresh).test()
        results.assertNoValues().assertNoErrors().assertNotComplete()

        tryAgain.onNext(Unit)
        refresh.onNext(Unit)
        results.assertValues(2, 3).assertNoErrors()
        assertEquals(3, calls)
    }
}
