package com.pritatec.signup.ui

import android.os.Looper
import android.view.View
import androidx.navigation.NavHostController
import androidx.navigation.NoOpNavigator
import app.R
import app.analytics6.AnalyticsHolder
import app.bootstrap.SessionServices
import app.countries.api.CountryApi
import app.countries.api.CountryApiClient
import app.events.GlobalErrorHandler
import app.form.validation.FieldValidator
import app.locale.LocaleProvider
import app.registration.SignupErrorHandler
import app.scheduler.AppSchedulers
import app.session.LoggedInBackend
import app.signup.binding.EnterEmailFragmentBinding
import app.signup.binding.PersonalInfoBindingImpl
import app.signup.binding.SignupLegalBinding
import app.signup.email.EnterEmailToPersonalInfoAction
import app.signup.email.EnterEmailViewModel
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs
import com.pritatec.data.common.model.CountryModel
import com.pritatec.signup.ui.legal.SignupLegalArgs
import com.pritatec.signup.ui.legal.SignupLegalFragmentDirections
import com.pritatec.signup.ui.legal.SignupLegalViewModel
import com.pritatec.signup.ui.personal.PersonalInfoFragmentDirections
import com.pritatec.signup.ui.personal.PersonalInfoViewModel
import countries.CountriesRepository
import data.remote.AuthRepository
import docs.network.DocumentsApi
import docs.network.DocumentsRepository
import io.reactivex.rxjava3.core.Completable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import setup.PinCodePath
import signup.SignupApi
import signup.SignupService
import theme.ResourceStringProvider

/**
 * Sign-up from the tutorial's "Create account": the e-mail step preregisters and loads the countries, the
 * personal-info step sends the details and loads the documents, the legal step registers the user (the session
 * takes the new tokens), and the sign-up graph leads through these screens to the PIN setup by the screens' own
 * directions. The screens' clicks are their bindings' (made without their views: the clicks read only the view model).
 */
@RunWith(RobolectricTestRunner::class)
class SignupJobTest {
    private val backend = LoggedInBackend("signup-job")
    private val context = backend.context

    @After
    fun stop() = backend.server.stop()

    private val errors = object : GlobalErrorHandler {
        override fun handleError(throwable: Throwable): Completable = Completable.complete()
    }
    private val services = SessionServices(SignupService(backend.retrofit.create(SignupApi::class.java), backend.requests), backend.session, errors)

    private inline fun <reified T> binding(): T {
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        return unsafe.allocateInstance(T::class.java) as T
    }

    @Test
    fun signupRegistersTheUserAndLeadsToPinSetup() {
        val email = EnterEmailViewModel(backend.schedulers, services,
            CountriesRepository(CountryApiClient(backend.retrofit.create(CountryApi::class.java), backend.requests), backend.session, errors),
            SignupErrorHandler(), FieldValidator(backend.strings, 0))
        val toPersonal = email.state.toSuccess.test()
        email.state.email.set("new.user@example.com")
        binding<EnterEmailFragmentBinding>().apply { viewModel = email }.onClick(View(context), 1)
        val personalArgs = toPersonal.values().single()

        // The screen's binding runs its call on the app's own schedulers (it casts to them): io, then the main looper.
        val personal = PersonalInfoViewModel(AppSchedulers, services,
            AuthRepository(DocumentsRepository(backend.retrofit.create(DocumentsApi::class.java), backend.requests), backend.session, errors),
            SignupErrorHandler(), LocaleProvider(context), personalArgs, ResourceStringProvider(context))
        val docs = personal.state.toSuccess.test()
        personal.state.firstName.set("Ann")
        personal.state.lastName.set("Lee")
        personal.state.selectedCountry.set(CountryModel("Latvia", "LV"))
        personal.passwordState.text.set("Correct-horse1")
        binding<PersonalInfoBindingImpl>().apply { viewModel = personal }.onClick(View(context), 2)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (personal.state.loading.get()) Thread.sleep(20)
        }
        val legalArgs = SignupLegalArgs(personalArgs.preregistration.registrationToken, "new.user@example.com", "Correct-horse1", docs.values().single())

        val legal = SignupLegalViewModel(backend.schedulers, services, SignupErrorHandler(), AnalyticsHolder(backend.analytics), legalArgs)
        val registered = legal.state.toSuccess.test()
        binding<SignupLegalBinding>().apply { viewModel = legal }.onClick(View(context), 5)

        registered.assertValueCount(1)
        val user = backend.server.state.users.getValue("new.user@example.com")
        assertEquals(listOf("Ann", "Lee", "LV", "Correct-horse1"), listOf(user.name, user.surname, user.country, user.password))
        // The register call's tokens are the session's now: the PIN setup that follows runs signed in.
        assertNotNull(backend.authenticator.loadCredentials().refreshToken)

        val graph = NavHostController(context).apply {
            val screens = NoOpNavigator()
            navigatorProvider.addNavigator(screens)
            navigatorProvider.addNavigator("fragment", screens)
            navigatorProvider.addNavigator("dialog", screens)
            setGraph(R.xml.signup_nav_graph)
        }
        graph.navigate(EnterEmailToPersonalInfoAction(personalArgs))
        graph.navigate(PersonalInfoFragmentDirections.actionPersonalInfoFragmentToSignupLegalFragment(legalArgs))
        graph.navigate(SignupLegalFragmentDirections.actionSignupLegalFragmentToSetupPin(PinCodeEnterArgs(PinCodePath.NEWSLETTER)))
        assertEquals(
            listOf(R.id.enterEmailFragment, R.id.personalInfoFragment, R.id.signupLegalFragment, R.id.pinCodeEnterFragment),
            graph.currentBackStack.value.map { it.destination.id }.filter { it != R.id.signup_nav_graph },
        )
    }
}
