/*
 * Runs the referral screen against a local server. Sign-in yields a token for direct calls that
 * store an Austrian tax residence and read the user's referral link. The view model is wired from
 * the backend's Retrofit, request settings, session, error mapper, user service and strings on
 * AppSchedulers. The test then polls the main looper until it shows content.
 */
package app.functions

import android.os.Looper
import app.scheduler.AppSchedulers
import app.session.LoggedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import residence.data.ResidenceApi
import residence.data.ResidenceRepository
import residence.service.ResidenceService
import retry.RetryDelay
import server.call

/**
 * Refer a friend: the screen's view model loads the user's tax residences and the user from the backend stand-in
 * and shows the offer of the first residence's country (DACH here) with the user's referral link.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralViewModelTest {
    /**
     * Each test gets its own logged-in backend, labelled "referral-test".
     */
    private val backend = LoggedInBackend("referral-test")

    /**
     * Stops the backend's server after each test.
     */
    @After
    fun stop() = backend.server.stop()

    @Test
    fun theOfferFollowsTheCountryOfTaxResidence() {
        // Returns the token used to authorize the direct server calls below.
        val token = backend.signIn("ann@example.com", 10.0)
        // The single residence, AT, is primary, so it decides the offer; AT falls under DACH.
        backend.server.call("POST", "v1/user/tax-residences", mapOf("items" to listOf(mapOf("country" to "AT",
            "taxIdentificationNumber" to "123456789", "primary" to true, "reducedTaxRate" to false))), token)
        // The link comes from the server, so the assertion compares it with exactly what the
        // server issued.
        val link = backend.server.call("GET", "v1/user", null, token)["referralLink"]

        val vm = ReferralViewModel(
            ResidenceService(ResidenceRepository(backend.retrofit.create(ResidenceApi::class.java), backend.requests), backend.session, backend.errorMapper()),
            backend.users(), AppSchedulers, backend.strings, RetryDelay(),
        )
        // AppSchedulers runs on real threads, so this waits up to 500 rounds of 20 ms (about 10
        // s), idling the main looper each round to deliver results.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.stateHolder.value is ReferralContent) break
            Thread.sleep(20)
        }

        // If content never arrived, this cast throws and fails the test.
        val content = vm.stateHolder.value as ReferralContent
        assertEquals(ReferralTarget.Dach, content.referFriendTarget)
        assertEquals(link, content.referLink)
    }
}
