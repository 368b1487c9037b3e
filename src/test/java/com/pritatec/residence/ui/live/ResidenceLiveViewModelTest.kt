/*
 * Drives the residence form's view model in Robolectric with a repository whose API proxy throws
 * on every call, so only the form's own field rules decide whether Next is enabled. Both
 * schedulers are trampolines, so any work runs at once on the calling thread, and each change can
 * be asserted on the next line.
 */
package com.pritatec.residence.ui.live

import android.content.Context
import app.auth2.AcceptingSession
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.scheduler.SchedulerProvider
import com.pritatec.countries.network.model.Country
import com.pritatec.data.common.model.CountryModel
import data.repository.ApiContext
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import residence.data.ResidenceApi
import residence.data.ResidenceRepository

/** The where-you-live form: Next is offered only once both countries are chosen and every text field is filled in. */
@RunWith(RobolectricTestRunner::class)
class ResidenceLiveViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun viewModel(): ResidenceLiveViewModel {
        // A dynamic proxy implements ResidenceApi without a server. Every method call throws
        // UnsupportedOperationException, so no request can succeed in this test.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResidenceApi::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as ResidenceApi
        val session = AcceptingSession()
        // Hands each error back unchanged as a failed Completable instead of handling it.
        val errors = object : GlobalErrorHandler {
            override fun handleError(throwable: Throwable): Completable = Completable.error(throwable)
        }
        val transformer = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
        // The args carry one preset country and a list of two countries to pick from.
        return ResidenceLiveViewModel(
            object : SchedulerProvider {
                override fun ioScheduler() = Schedulers.trampoline()
                override fun mainThreadScheduler() = Schedulers.trampoline()
            },
            ApiContext(ResidenceRepository(api, transformer), session, errors),
            ResidenceLiveArgs(
                CountryModel("Estonia", "EE"),
                listOf(Country("1", "EE", "Estonia", "+372", true), Country("2", "LV", "Latvia", "+371", true)),
            ),
        )
    }

    @Test
    fun nextIsEnabledOnlyWhenTheFormIsComplete() {
        val vm = viewModel()
        val input = vm.state.input
        // A new form starts with Next off because the fields set below are still empty.
        assertFalse(vm.state.next.enabled.get())

        input.countryOfBirth.set(CountryModel("Latvia", "LV"))
        input.city.set("Tallinn")
        input.street.set("Narva mnt 5")
        input.postCode.set("10117")
        input.phone.phoneNumber.set("5555555")
        assertTrue(vm.state.next.enabled.get())

        // A street of one space turns Next back off, so a field holding only whitespace counts as
        // not filled in.
        input.street.set(" ")
        assertFalse(vm.state.next.enabled.get())
    }
}
