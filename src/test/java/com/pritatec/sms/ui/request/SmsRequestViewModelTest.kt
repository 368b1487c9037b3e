/*
 * Builds SmsRequestViewModel over real repositories that reach a local BackendServer through
 * Retrofit, with Jackson for the bodies. One TestScheduler serves as both the io and the main
 * thread, and viewModel() flushes it once. As a result, the country load and the SIM-based
 * preselection have finished before any assertion reads pageState. Each test sets the SIM country
 * on the Robolectric TelephonyManager shadow before building the view model, since the
 * preselection reads it while the queued work runs.
 */
package com.pritatec.sms.ui.request

import android.content.Context
import android.telephony.TelephonyManager
import app.countries.api.CountryApi
import app.countries.api.CountryApiClient
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import app.events.GlobalTriggers
import app.locale.LocalePreferences
import app.locale.LocaleProvider
import app.network.ContextHolder
import app.scheduler.SchedulerProvider
import app.twofactor.TwoFactorApi
import app.twofactor2.TwoFactorRepository
import com.pritatec.core.utils.ext.ObjectMapperFactory
import countries.CountriesRepository
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import server.BackendServer

/**
 * The SMS code request screen's start: the countries come from the backend stand-in, the SIM card's country
 * is preselected with its calling code, and the send button is enabled once both are set.
 */
@RunWith(RobolectricTestRunner::class)
class SmsRequestViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server starts when the test instance is built, so retrofit below can take its url. It is
     * stopped after each test.
     */
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /**
     * createSynchronous runs each call on the thread that subscribes, with no scheduler of its
     * own, so the SchedulerProvider alone decides when requests happen.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.createMapper()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        .build()
    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable = Completable.error(throwable)
    }
    /** One queue for the io and main threads, so work runs in the order the app's threads would see it. */
    private val threads = TestScheduler()
    private val schedulers = object : SchedulerProvider {
        override fun ioScheduler() = threads
        override fun mainThreadScheduler() = threads
    }

    /**
     * triggerActions runs every action queued for the current time, including ones those actions
     * schedule in turn. So the work the constructor queues, requests included, is done before the
     * view model is returned.
     */
    private fun viewModel() = SmsRequestViewModel(
        schedulers,
        TwoFactorRepository(app.twofactor.TwoFactorRepository(retrofit.create(TwoFactorApi::class.java), requests), app.auth2.AcceptingSession(), errors),
        CountriesRepository(CountryApiClient(retrofit.create(CountryApi::class.java), requests), app.auth2.AcceptingSession(), errors),
        LocaleProvider(context),
        GlobalTriggers(),
    ).also { threads.triggerActions() }

    @Test
    fun loadsTheCountriesAndPreselectsTheSimCountry() {
        // The SIM country is given in lower case, and the state is expected to report it
        // upper-cased as DE.
        shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimCountryIso("de")

        val state = viewModel().pageState

        // The server's list has 8 countries. DE is among them, with +49 as its calling code.
        assertEquals(8, state.countries.get()!!.size)
        assertEquals("DE", state.isoCode.get())
        assertEquals("+49", state.callingCode.get())
        assertFalse(state.loading.get())
        assertTrue(state.buttonEnabled.get())
    }

    @Test
    fun aSimCountryNotOfferedSelectsNothingAndKeepsTheButtonOff() {
        // A SIM country absent from the list leaves both codes empty. The button stays off because
        // no country is set.
        shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimCountryIso("jp")

        val state = viewModel().pageState

        assertEquals("", state.isoCode.get())
        assertEquals("", state.callingCode.get())
        assertFalse(state.buttonEnabled.get())
    }
}
