package app.ui.common

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class StateUpdatesTest {
    @Test
    fun aFailedLoadRunsAgainOnlyWhenTryAgainIsClicked() {
        var calls = 0
        val load = Single.fromCallable { if (++calls == 1) throw IllegalStateException("offline") else "loaded" }
        val tryAgain = PublishSubject.create<Unit>()

        val observer = load.retryWithDelayFromObservable(tryAgain).test()
        observer.assertNoValues().assertNoErrors()
        assertEquals(1, calls)

        tryAgain.onNext(Unit)
        observer.assertValue("loaded")
        assertEquals(2, calls)
    }
}
