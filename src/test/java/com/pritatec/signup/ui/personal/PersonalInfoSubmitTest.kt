package com.pritatec.signup.ui.personal

import android.os.Looper
import android.view.View
import api.ApiUrlProvider
import app.auth2.AcceptingSession
import app.bootstrap.SessionServices
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import app.locale.LocaleProvider
import app.locale.LocalePreferences
import app.network.ContextHolder
import app.registration.SignupErrorHandler
import app.scheduler.AppSchedulers
import app.signup.binding.PersonalInfoBindingImpl
import com.pritatec.core.utils.ext.ObjectMapperFactory
import com.pritatec.countries.network.model.Country
import com.pritatec.data.common.model.CountryModel
import config.AppConfig
import data.remote.AuthRepository
import docs.network.DocumentsApi
import docs.network.DocumentsRepository
import error.response.ErrorResponseParser
import io.reactivex.rxjava3.core.Completable
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import server.BackendServer
import signup.SignupApi
import signup.SignupService
import storage.KeyValueStorage
import theme.ResourceStringProvider

/**
 * The sign-up's personal-details step against the backend stand-in: the e-mail step's preregistration gives the
 * token, the user fills in the form, and the continue click of the screen's binding sends the details and loads the
 * documents that the legal step shows; a prohibited country is reported instead.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoSubmitTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private val strings = ResourceStringProvider(context)
    private val urls = ApiUrlProvider(KeyValueStorage(context.getSharedPreferences("signup-test", 0)), AppConfig(strings))
        .apply { saveEndPointUrl(server.url) }
    private val retrofit = Retrofit.Builder()
        .baseUrl(urls.getApiUrl())
        .client(OkHttpClient.Builder().addInterceptor(app.network.interceptors.ApiKeyInterceptor(urls)).build())
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.createMapper()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
    private val requests = ApiRequestTransformer(ErrorResponseParser(context), ContextHolder(context), LocalePreferences(context))
    private val signupApi = retrofit.create(SignupApi::class.java)
    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable = Completable.complete()
    }

    /** The screen as its factory builds it, for an e-mail that the previous step preregistered. */
    private fun screen(): PersonalInfoViewModel {
        val preregistration = requests.transform(signupApi.preregisterUser(requests.headerValue(), mapOf("email" to "ann@example.com"))).blockingGet()
        val countries = listOf(Country("1", "LV", "Latvia", "+371", true), Country("2", "US", "United States", "+1", false))
        return PersonalInfoViewModel(AppSchedulers, SessionServices(SignupService(signupApi, requests), AcceptingSession(), errors),
            AuthRepository(DocumentsRepository(retrofit.create(DocumentsApi::class.java), requests), AcceptingSession(), errors),
            SignupErrorHandler(), LocaleProvider(context), PersonalInfoArgs(countries, preregistration), strings)
    }

    /**
     * The continue button of the screen's binding. Its layout's password and promo-code views can't be inflated
     * until the root data-binding mapper is built, so the binding is made without its view constructor: the click
     * reads only the bound view model.
     */
    private fun clickContinue(viewModel: PersonalInfoViewModel) {
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val binding = unsafe.allocateInstance(PersonalInfoBindingImpl::class.java) as PersonalInfoBindingImpl
        binding.viewModel = viewModel
        binding.onClick(View(context), 2)
        // The request runs on the io scheduler; its answer is handled on the main looper, which clears loading.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.loading.get()) Thread.sleep(20)
        }
    }

    private fun PersonalInfoViewModel.fillIn(country: CountryModel) {
        state.firstName.set("Ann")
        state.lastName.set("Lee")
        state.selectedCountry.set(country)
        passwordState.text.set("Correct-horse1")
    }

    @Test
    fun continueSavesTheDetailsAndOpensTheLegalStepWithTheDocuments() {
        val viewModel = screen()
        val docs = viewModel.state.toSuccess.test()
        // The locale's country (en-US here) is preselected.
        assertEquals(CountryModel("United States", "US"), viewModel.state.selectedCountry.get())
        viewModel.fillIn(CountryModel("Latvia", "LV"))

        clickContinue(viewModel)

        assertEquals("https://assets.example/docs/terms_and_conditions.pdf", docs.values().single().terms)
        assertFalse(viewModel.state.loading.get())
        val user = server.state.users.getValue("ann@example.com")
        assertEquals(listOf("Ann", "Lee", "LV", "Correct-horse1", null), listOf(user.name, user.surname, user.country, user.password, user.promoCode))
    }

    @Test
    fun aProhibitedCountryIsReportedAndNothingIsOpened() {
        val viewModel = screen()
        val docs = viewModel.state.toSuccess.test()
        val prohibited = viewModel.state.toCountryProhibited.test()
        viewModel.fillIn(CountryModel("United States", "US"))

        clickContinue(viewModel)

        prohibited.assertValueCount(1)
        docs.assertNoValues()
        assertFalse(viewModel.state.loading.get())
    }
}
