package app.bonds2

import app.config.ProductConfigRepository
import app.session.LoggedInBackend
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.data.common.model.Currency
import com.pritatec.product.config.ZalviZa
import com.pritatec.product.config.network.ProductConfigApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay

/** The bonds entry screen's failure path: a product config that can't be loaded shows the error with its try-again button. */
@RunWith(RobolectricTestRunner::class)
class BondsViewModelTest {

    @Test
    fun aFailedConfigShowsTheErrorStateWithTryAgain() {
        val backend = LoggedInBackend("bonds-main-test")
        backend.signIn("ann@example.com", 10.0)
        // The server goes away, so the config request fails.
        backend.server.stop()
        val repository = ProductConfigRepository(backend.retrofit.create(ProductConfigApi::class.java), backend.requests,
            backend.session, backend.errorMapper())
        val vm = BondsViewModel(backend.schedulers, repository, RetryDelay(), BondsArgs("account", ZalviZa(Currency(10.0, "EUR"), null, false)))

        assertEquals(ErrorState(vm.tryAgainClicks, false), vm.ui.value)
    }
}
