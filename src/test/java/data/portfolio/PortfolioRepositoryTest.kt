package data.portfolio

import app.session.LoggedInBackend
import app.strategies.api.StrategyApi
import app.strategies.api.StrategyApiHolder
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.registerWithDeposit

/**
 * The strategy overview's pause and resume job against the backend stand-in: the logged-in user's running strategy
 * is stopped and started again through PortfolioRepository, and stopping one that is already stopped fails with
 * the server's error.
 */
@RunWith(RobolectricTestRunner::class)
class PortfolioRepositoryTest {
    private val backend = LoggedInBackend("portfolio-test")
    private val server = backend.server

    @After
    fun stop() = server.stop()

    private val repository = PortfolioRepository(StrategyApiHolder(backend.retrofit.create(StrategyApi::class.java), backend.requests), backend.session,
        backend.errorMapper())

    private fun logIn() = backend.logIn("ann@example.com", "correct-horse")

    @Test
    fun strategyIsStoppedAndStartedAgain() {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        val user = server.state.users.values.single()
        val strategy = server.state.createStrategy(user, user.accounts.values.single { it.currency == "EUR" }, "diversified", 50.0, null)
        logIn()

        repository.disablePortfolio(strategy.id).blockingAwait()
        assertFalse(strategy.enabled)

        // Stopping it again is refused by the server; the error reaches the caller and nothing changes.
        assertTrue(runCatching { repository.disablePortfolio(strategy.id).blockingAwait() }.isFailure)
        assertFalse(strategy.enabled)

        repository.enablePortfolio(strategy.id).blockingAwait()
        assertTrue(strategy.enabled)
    }
}
