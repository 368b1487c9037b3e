/*
 * Maps payment schedules, built relative to today, through PaymentScheduleMapper. The tests check
 * how many payments are listed, how many are counted as scheduled, and whether a last payment is
 * kept apart. The second test also runs the same schedule through the view model's mapping lambda
 * and expects the same result from both paths.
 */
package app.estate.schedule

import account.ui.mapping.DateFormatter
import app.apirequest.ApiContext
import app.estate.api.RealEstateApi
import app.estate.api.RealEstateRepository
import app.pritatec.support.CurrencyFormatter
import app.session.LoggedInBackend
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.LocalDateSerializable
import com.pritatec.estate.network.model.PaymentScheduleDO
import com.pritatec.estate.network.model.PaymentScheduleDelayedInterestDO
import com.pritatec.estate.network.model.PaymentScheduleInterestDO
import com.pritatec.estate.network.model.PaymentScheduleLoanDO
import com.pritatec.estate.network.model.PaymentSchedulePrincipalDO
import com.pritatec.estate.network.model.PaymentScheduleTotalDO
import com.pritatec.estate.network.model.RealEstatePaymentScheduleDO
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleArgs
import kotlinx.datetime.toKotlinLocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import theme.StringResources
import java.text.NumberFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PaymentScheduleMappingTest {

    /**
     * Every string id resolves to "s", so only the structure of the result is checked, never its
     * wording.
     */
    private val mapper = PaymentScheduleMapper(
        DateFormatter("dd.MM.yyyy", Locale.US),
        CurrencyFormatter(NumberFormat.getInstance(Locale.US)),
        object : StringResources { override fun getString(id: Int) = "s" }
    )

    /**
     * Every amount is the same 10 EUR, and the date is today plus the offset, so the outcome does
     * not depend on the day the test runs. The last flag is true only for future dates.
     */
    private fun payment(daysFromToday: Long, closed: Boolean): PaymentScheduleDO {
        val c = Currency(10.0, "EUR")
        val date = java.time.LocalDate.now().plusDays(daysFromToday).toKotlinLocalDate()
        return PaymentScheduleDO(
            PaymentScheduleTotalDO(false, c, c), PaymentSchedulePrincipalDO(false, c, c),
            PaymentScheduleInterestDO(false, c, c, c), PaymentScheduleDelayedInterestDO(false, c, c),
            PaymentScheduleDelayedInterestDO(false, c, c), PaymentScheduleLoanDO(1, "L1"),
            LocalDateSerializable(date), null, null, closed, daysFromToday > 0
        )
    }

    @Test
    fun pastAndNextPaymentsAreListedLastIsApartMiddleOnesCounted() {
        // One closed payment 30 days ago and four open ones at 30, 60, 90 and 120 days ahead.
        val schedule = RealEstatePaymentScheduleDO(
            listOf(payment(-30, true), payment(30, false), payment(60, false), payment(90, false), payment(120, false))
        )
        val content = mapper.map(schedule) as PaymentsContent
        // Listed are the past payment at -30 and the next one at 30.
        assertEquals(2, content.payments.size)
        // Counted are the two middle payments, at 60 and 90.
        assertEquals(2, content.scheduledInvestmentsCount)
        // The payment at 120 days is set apart as the last one.
        assertNotNull(content.lastPayment)
    }

    @Test
    fun aFullyPaidScheduleListsEveryPaymentWithNoneScheduled() {
        val backend = LoggedInBackend("payment-schedule-test")
        // The server is stopped at once. The view model is only used for its mapping lambda, which
        // makes no request.
        backend.server.stop()
        // Its io work is never triggered, so the view model loads nothing here.
        val viewModel = RealEstatePaymentScheduleViewModel(backend.queuedSchedulers, ApiContext(RealEstateRepository(
            backend.retrofit.create(RealEstateApi::class.java), backend.requests), backend.session, backend.errorMapper()),
            mapper, RetryDelay(), RealEstatePaymentScheduleArgs("account", "isin"))
        // Both payments are in the past and closed, so nothing is due.
        val schedule = RealEstatePaymentScheduleDO(listOf(payment(-60, true), payment(-30, true)))
        // The lambda is built from the view model and 0 and invoked directly on the schedule. Both
        // results go through the same checks.
        for (mapped in listOf(mapper.map(schedule), RealEstatePaymentsScheduleViewModelLambda(viewModel, 0).invoke(schedule))) {
            val content = mapped as PaymentsContent
            assertEquals(2, content.payments.size)
            // With no future payment, none are counted and none is kept apart as last.
            assertEquals(0, content.scheduledInvestmentsCount)
            assertNull(content.lastPayment)
        }
    }
}
