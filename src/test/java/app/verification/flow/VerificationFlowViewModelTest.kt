package app.verification.flow

import app.countries.api.CountryApi
import app.countries.api.CountryApiClient
import app.session.LoggedInBackend
import com.pritatec.verification.flow.ui.VerificationFlowArgs
import countries.CountriesRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import server.call
import verification.flow.VerificationApi
import verification.flow.VerificationDataSource
import verification.flow.VerificationViewModel

/**
 * The verification router: the flow's view model loads the user, the next verification step and the countries
 * from the backend stand-in and shows that step's screen; once a step is done (the address is saved), a refresh
 * moves on to the next one (the tax residence).
 */
@RunWith(RobolectricTestRunner::class)
class VerificationFlowViewModelTest {
    private val backend = LoggedInBackend("verification-flow-test")

    @After
    fun stop() = backend.server.stop()

    private fun VerificationFlowViewModel.awaitStep(): VerificationFlowDestination {
        repeat(500) { (state.value as? ContentState)?.let { return it.step }; Thread.sleep(20) }
        throw AssertionError("no step: ${state.value}")
    }

    @Test
    fun aNewUserIsAskedForTheAddressThenForTheTaxResidence() {
        val token = backend.signIn("ann@example.com", 10.0)
        val viewModel = VerificationFlowViewModel(backend.schedulers,
            VerificationViewModel(VerificationDataSource(backend.retrofit.create(VerificationApi::class.java), backend.requests),
                backend.session, backend.errorMapper(), backend.analytics),
            backend.users(),
            CountriesRepository(CountryApiClient(backend.retrofit.create(CountryApi::class.java), backend.requests), backend.session, backend.errorMapper()),
            VerificationMapper(), RetryDelay(), VerificationFlowArgs(VerificationFlowArgs.Redirect.NONE))

        val live = viewModel.awaitStep() as ResidenceLiveStep
        assertTrue(live.args.countries.any { it.iso == "LV" })

        backend.server.call("PUT", "v1/user", mapOf("residenceAddress" to mapOf("country" to "LV", "city" to "Riga", "street" to "Brivibas 1", "postCode" to "LV-1010")), token)
        viewModel.refresh()
        val next = viewModel.awaitStep()
        assertTrue(next.toString(), next is ResidenceTaxStep)
    }
}
