/*
 * Shows the legal step of signup. Its view model comes from a hand-written factory. The factory
 * takes a scheduler provider, session services and an analytics holder from the controller
 * returned by component(), then adds a new SignupErrorHandler and the navigation args. In onStart,
 * SignupLegalActions callbacks are subscribed to the state's success and error streams.
 */
package com.pritatec.signup.ui.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import app.signup.binding.SignupLegalBinding
import app.registration.SignupErrorHandler
import app.analytics6.AnalyticsHolder
import app.bootstrap.SessionServices
import app.scheduler.SchedulerProvider

class SignupLegalFragment : BaseFragment<BaseViewModel2, SignupLegalController>("signup_legal_screen", true) {

    /** The screen arguments and the binding, under the names the binding's clicks read them by. */
    val argsDelegate = navArgs<SignupLegalFragmentArgs>()

    private val viewModel by viewModels<SignupLegalViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The providers return untyped values that are cast. The first, second and third
                // providers must yield scheduler, session services and analytics, in that order,
                // or creation fails with ClassCastException.
                val controller = component()
                // Reading navArgs needs the fragment's arguments bundle. It is read only when the
                // view model is first created.
                val args = argsDelegate.value.args
                val providers = controller.controller
                return SignupLegalViewModel(
                    providers.firstProvider.get() as SchedulerProvider,
                    providers.secondProvider.get() as SessionServices,
                    SignupErrorHandler(),
                    providers.thirdProvider.get() as AnalyticsHolder,
                    args) as T
            }
        }
    }

    val bindingDelegate = lazy { getBinding() as SignupLegalBinding }

    /**
     * Returns the base class's vmFactory, typed as SignupLegalController. The view model factory
     * relies on this.
     */
    fun component(): SignupLegalController = vmFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates from the fragment's context without a parent, so a context must be attached.
        return SignupLegalBinding.inflate(LayoutInflater.from(context)).also {
            it.fragment = this
            it.viewModel = viewModel
        }.root
    }

    override fun onStart() {
        super.onStart()

        requireView().applyEdgeToEdgeInsets()

        with(viewModel.state) {
            // Each subject gets its own SignupLegalActions. The subscriptions are renewed on every
            // start and handed to disposeOnStop.
            disposeOnStop(toSuccess.subscribe(SignupLegalActions(this@SignupLegalFragment).action1()))
            disposeOnStop(toError.subscribe(SignupLegalActions(this@SignupLegalFragment).action2()))
        }
    }
}
