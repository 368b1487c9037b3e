/*
 * Runs PIN code login in its own activity. It binds the layout to itself and a
 * BiometryLoginViewModel, listens to the view model's UI state and login flow triggers, and ends
 * with a result. Errors, balance errors and back presses finish with DEFAULT_RESULT, while
 * onFinish finishes with RESULT_OK. Subscriptions made at creation last until destroy and those
 * made at start last until stop. Login flow events move to the main thread before their
 * PinCodeLoginHandler runs, and the activity serves as a FlowProvider by handing out its fragment
 * injector.
 */
package com.pritatec.login.auth.ui.pincode.login

import app.analytics4.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseActivity
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import com.pritatec.login.R
import app.login.pin.PinCodeLoginBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.pin.login.PinCodeLoginSetup
import app.callbacks2.FlowProvider
import javax.inject.Inject
import app.pin.login.BiometryLoginViewModel
import app.pin.login.PinCodeLoginHandler

class PinCodeLoginActivity :
    BaseActivity("pinCode_login_screen"),
    FlowProvider {

    companion object {
        /**
         * Every exit except onFinish reports this cancelled result.
         */
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }

    /**
     * Returned as is from getFlow.
     */
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: AnalyticsTracker

    // Built by PinCodeLoginSetup kind 0 from the injected vmFactory.
    private val viewModel: BiometryLoginViewModel by viewModels { viewModelFactory { initializer { PinCodeLoginSetup(this@PinCodeLoginActivity, 0)() as BiometryLoginViewModel } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and before any content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Sets the layout as the content view and returns its binding, which receives the activity
        // and the view model.
        DataBindingUtil.setContentView<PinCodeLoginBinding>(this, R.layout.pincode_login_activity).run {
            activity = this@PinCodeLoginActivity
            viewModel = this@PinCodeLoginActivity.viewModel

            container.applyEdgeToEdgeInsets(31)
        }

        // Subscribed once per creation and kept until destroy; both error streams close the screen
        // in the same way.
        with(viewModel.uiStateHolder) {
            disposeOnDestroy(
                onError.subscribe {
                    setResult(DEFAULT_RESULT)
                    finish()
                },
            )
            disposeOnDestroy(
                onBalancesError.subscribe {
                    setResult(DEFAULT_RESULT)
                    finish()
                },
            )
        }

        // The login flow's outcomes (PinCodeLoginHandler's kinds): a login opens the main screen, a refused PIN
        // and other errors show their popups, a forced logout its popup back to the welcome screen. The flow's
        // forceUpdateTrigger is raised by the app's logout trigger (the view model's global-trigger step), so it
        // only closes the screen (onBalancesError above) and opens no update screen.
        with(viewModel.loginFlow) {
            // Each login flow emission is moved to this scheduler with observeOn before its
            // handler runs.
            val main = viewModel.schedulers.mainThreadScheduler()
            disposeOnDestroy(loginSuccessTrigger.observeOn(main).subscribe { PinCodeLoginHandler(this@PinCodeLoginActivity, 0)(it) })
            disposeOnDestroy(loginFailedTrigger.observeOn(main).subscribe { PinCodeLoginHandler(this@PinCodeLoginActivity, 3)(it) })
            disposeOnDestroy(generalErrorTrigger.observeOn(main).subscribe { PinCodeLoginHandler(this@PinCodeLoginActivity, 2)(it) })
            disposeOnDestroy(forceLogoutTrigger.observeOn(main).subscribe { PinCodeLoginHandler(this@PinCodeLoginActivity, 4)(it) })
        }

        // Tied to this activity's lifecycle and enabled from the start, so back always finishes
        // with DEFAULT_RESULT in place of the default back handling.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResult(DEFAULT_RESULT)
                    finish()
                }
            },
        )
    }

    override fun onStart() {
        super.onStart()

        with(viewModel.uiStateHolder) {
            // Subscribed at each start and handed to disposeOnStop; the recaptcha and Face ID
            // calls receive this activity as an argument.
            disposeOnStop(
                onFinish.subscribe {
                    setResult(Activity.RESULT_OK)
                    finish()
                },
            )
            disposeOnStop(onNeedRecaptcha.subscribe { viewModel.verifyRecaptcha(this@PinCodeLoginActivity) })
            disposeOnStop(onFaceIdAuth.subscribe { viewModel.authenticateWithFaceId(this@PinCodeLoginActivity) })
        }
    }

    /**
     * Gives FlowProvider callers the dispatching injector injected into this activity.
     */
    override fun getFlow(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector
}
