package app.bonds2

import app.config.ProductConfigRepository
import app.session.LoggedInBackend
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.data.common.model.Currency
import com.pritatec.product.config.ZalviZa
import com.pritatec.product.config.network.ProductConfigApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import server.call
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The bonds entry screen loads the user's product config from the backend stand-in and opens the landing screen
 * for a user with no bonds, the dashboard once the user holds one.
 */
@RunWith(RobolectricTestRunner::class)
class BondsViewModelTest {
    private val backend = LoggedInBackend("bonds-test")

    @After
    fun stop() = backend.server.stop()

    private val repository = ProductConfigRepository(backend.retrofit.create(ProductConfigApi::class.java), backend.requests, backend.session, backend.errorMapper())
    /** The load starts when the test triggers it, after the screen's subjects are observed. */
    private val schedulers = backend.queuedSchedulers
    private val args = BondsArgs("acc-1", ZalviZa(Currency(0.0, "EUR"), null, false))

    @Test
    fun bondsOpenTheLandingFirstAndTheDashboardOnceTheUserHoldsABond() {
        val token = backend.signIn("ann@example.com", 100.0)

        val landing = LinkedBlockingQueue<BondsArgs>()
        BondsViewModel(schedulers, repository, RetryDelay(), args).toLanding.subscribe { landing += it }
        backend.ioTasks.triggerActions()
        val config = landing.poll(10, TimeUnit.SECONDS)!!.config
        assertFalse(config.hasInvested)
        assertFalse(config.suitability.isCompleted)
        assertEquals(Currency(50.0, "EUR"), config.minBuyAmount)

        backend.server.call("PUT", "v2/bonds-core/investor-api/bond-listings/orders", mapOf("bondListingId" to "b1", "amount" to 60.0), token)
        val dashboard = LinkedBlockingQueue<BondsArgs>()
        BondsViewModel(schedulers, repository, RetryDelay(), args).toDashboard.subscribe { dashboard += it }
        backend.ioTasks.triggerActions()
        val opened = dashboard.poll(10, TimeUnit.SECONDS)!!
        assertTrue(opened.config.hasInvested)
        assertEquals("acc-1", opened.accountId)
    }
}
