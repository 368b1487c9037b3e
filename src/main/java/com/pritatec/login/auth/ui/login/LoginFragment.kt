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

/**
 * Email login screen.
 */
class LoginFragment :
    BaseFragment<
        LoginPresenter,
        CheckoutSessionListener,
        >("email_login_screen", true) {

    @Inject
    lateinit var navigator: AnalyticsTracker

    @Inject
    lateinit var appConfig: AppConfig

    val viewModel: LoginPresenter by viewModels()

    override fun close() {
        // The screen is hosted two levels below the dialog that owns the flow
        (parentFragment?.parentFragment as? PlaceholderFragment)?.dismiss()
    }

    fun showErrorDialog(
        title: String,
        message: String,
    ) {
        showPopup(
            activity = requireContext(),
            title = title,
            description = message,
            primaryButton = PopupButton(text = getString(R.string.global_ok), action = {}),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments?.getString("KEY_FAILURE_CAUSE", null)?.let {
                showErrorDialog(
                    title = "",
                    message = it,
                )

                val vib = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vib.vibrate(VibrationEffect.createOneShot(500, -1))
                true
            } == true) Unit

        listenForFragmentResult("KEY_DEV_CONFIG") { result ->
            viewModel.applyDevConfig(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val fragmentBinding =
            DataBindingUtil.inflate<LoginFormBinding>(inflater, R.layout.login_form, container, false)
        fragmentBinding.run {
            fragment = this@LoginFragment
            viewModel = this@LoginFragment.viewModel
            if (appConfig.environment != "production") {
                toolbar.setButtonIcon(R.drawable.ic_bug)
                toolbar.setButtonClickListener {
                    this@LoginFragment.viewModel.openDevConfig()
                }
            }
        }
        return fragmentBinding.root
    }

    override fun onStart() {
        super.onStart()
        val root = requireView()
        root.applyEdgeToEdgeInsets(14)

        with(viewModel.uiStateHolder) {
            disposeOnStop(
                onFormState.subscribe {
                    showErrorDialog(
                        title = "",
                        message = getString(it.errorMessageResource),
                    )
                },
            )

            disposeOnStop(
                onFinished.subscribe {
                    requireActivity().run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                },
            )

            disposeOnStop(
                onLicenceStatus.subscribe {
                    showErrorDialog(
                        title = "",
                        message = it.message,
                    )
                },
            )

            disposeOnStop(onNeedRecaptcha.subscribe { showCaptcha(it) })

            disposeOnStop(
                onBiometricUpgradePin.subscribe { upsellData ->
                    viewModel.onBiometricUpgradePin(upsellData)
                },
            )
        }
    }
}
