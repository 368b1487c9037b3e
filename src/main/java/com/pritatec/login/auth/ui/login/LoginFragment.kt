/*
 * Drives the email login screen. It inflates a data-bound form, gives the form the fragment and
 * the presenter, and sends each presenter trigger to a LoginNavigationHandler while the screen is
 * started. On creation it shows any failure cause passed in its arguments as a popup with a short
 * vibration. It also forwards results from the developer settings screen to the presenter. Outside
 * production the toolbar gets a bug button that opens those settings.
 */
package com.pritatec.login.auth.ui.login

import app.analytics4.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import com.pritatec.login.R
import config.AppConfig
import app.login.pin.LoginFormBinding
import javax.inject.Inject
import app.login.LoginPresenter
import app.login.PlaceholderFragment
import app.popup.PopupButton
import popup.showPopup
import result.listenForFragmentResult
import app.checkout.CheckoutSessionListener
import app.login.LoginNavigationHandler
import androidx.navigation.fragment.findNavController

/**
 * Email login screen.
 */
class LoginFragment :
    BaseFragment<
        LoginPresenter,
        CheckoutSessionListener,
        >("email_login_screen", true) {

    /**
     * Injected tracker that the form reaches only through analytics; like any lateinit property,
     * reading it before injection throws.
     */
    @Inject
    lateinit var navigator: AnalyticsTracker

    /**
     * Only its environment is read, in onCreateView, to decide whether the developer button
     * appears.
     */
    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Built lazily from the base class's vmProviderFactory on first access and scoped to this
     * fragment.
     */
    val viewModel: LoginPresenter by viewModels { vmProviderFactory }

    /** The screen's analytics, as the form binding reads them. */
    val analytics: AnalyticsTracker get() = navigator

    /**
     * Does nothing when either parent is missing or when the grandparent is not a
     * PlaceholderFragment.
     */
    fun close() {
        // The screen is hosted two levels below the dialog that owns the flow
        (parentFragment?.parentFragment as? PlaceholderFragment)?.dismiss()
    }

    fun showErrorDialog(
        title: String,
        message: String,
    ) {
        // Uses requireContext, so it must run while the fragment is attached; the single OK button
        // carries an empty action.
        showPopup(
            activity = requireContext(),
            title = title,
            description = message,
            primaryButton = PopupButton(text = getString(R.string.global_ok), action = {}),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The let yields true only when a cause string is present, so the if body Unit does
        // nothing and the block runs only for its side effects. With KEY_FAILURE_CAUSE set to
        // "Invalid credentials", a popup with an empty title and that message opens and the phone
        // vibrates. With no key, let is skipped and null == true is false.
        if (arguments?.getString("KEY_FAILURE_CAUSE", null)?.let {
                showErrorDialog(
                    title = "",
                    message = it,
                )

                val vib = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // One 500 ms pulse; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
                vib.vibrate(VibrationEffect.createOneShot(500, -1))
                true
            } == true) Unit

        // Registered in onCreate, before the settings screen can be opened; the result goes to the
        // presenter unchanged.
        listenForFragmentResult("KEY_DEV_CONFIG") { result ->
            viewModel.applyDevConfig(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching; the fragment manager attaches the returned root.
        val fragmentBinding =
            DataBindingUtil.inflate<LoginFormBinding>(inflater, R.layout.login_fragment, container, false)
        fragmentBinding.run {
            fragment = this@LoginFragment
            viewModel = this@LoginFragment.viewModel
            // Any value other than exactly "production" shows the bug button.
            if (appConfig.environment != "production") {
                toolbar.setButtonIcon(R.drawable.ic_bug)
                toolbar.setButtonClickListener {
                    openDevConfig()
                }
            }
        }
        return fragmentBinding.root
    }

    override fun onStart() {
        super.onStart()
        val root = requireView()
        root.applyEdgeToEdgeInsets(14)

        // Each trigger of the login state is handled by its LoginNavigationHandler route.
        with(viewModel.model) {
            // Each emission builds a new handler from the fragment and a route number from 0 to 4,
            // then invokes it with the emitted value. These subscriptions are made again at every
            // start and handed to disposeOnStop.
            disposeOnStop(enterPhoneNumberTrigger.subscribe { LoginNavigationHandler(this@LoginFragment, 0)(it) })
            disposeOnStop(loginSuccessTrigger.subscribe { LoginNavigationHandler(this@LoginFragment, 1)(it) })
            disposeOnStop(loginFailureTrigger.subscribe { LoginNavigationHandler(this@LoginFragment, 2)(it) })
            disposeOnStop(twoFactorTrigger.subscribe { LoginNavigationHandler(this@LoginFragment, 3)(it) })
            disposeOnStop(sms2FATrigger.subscribe { LoginNavigationHandler(this@LoginFragment, 4)(it) })
        }
    }

    /** Opens the developer settings (test users, endpoints, features); their result comes back as KEY_DEV_CONFIG. */
    fun openDevConfig() {
        // findNavController throws IllegalStateException if this fragment is not inside a
        // navigation host.
        findNavController().navigate(R.id.action_login_to_config)
    }
}
