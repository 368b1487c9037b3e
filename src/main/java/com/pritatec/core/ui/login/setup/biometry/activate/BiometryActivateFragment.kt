/*
 * Shows the biometry activation step and routes the view model's result streams into
 * BiometryActivateClickHandler actions. onStart subscribes to four streams in state (success,
 * error, restartError and biometryNotSetUp), each with its own handler action, and passes every
 * subscription to addDisposable. Data binding gives the layout both the fragment and the view
 * model. The path in the nav args decides whether success continues registration or opens the main
 * screen.
 */
package com.pritatec.core.ui.login.setup.biometry.activate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.binding.BiometryActivateBinding
import com.pritatec.core.R
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely as navigateSafe
import app.provider2.AnalyticsManager
import javax.inject.Inject

class BiometryActivateFragment : BaseDialogFragment2("setup_biometry_screen", SlideDirection.RIGHT) {

    /**
     * Holds the BiometryArgs whose path action 1 reads and which is passed on unchanged to the
     * declined screen.
     */
    val navArgs: BiometryActivateFragmentArgs by navArgs()
    /**
     * Created lazily through vmProviderFactory and scoped to this fragment by viewModels.
     */
    internal val viewModel: BiometryActivateViewModel by viewModels { vmProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes attachToParent as false because the fragment manager adds the returned root
        // itself.
        val binding = DataBindingUtil.inflate<BiometryActivateBinding>(
            inflater, R.layout.biometry_activate_fragment, container, false
        )
        binding.fragment = this
        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * Runs on every start, so each start creates four new subscriptions and hands them to
     * addDisposable.
     */
    override fun onStart() {
        super.onStart()

        val onSuccess = BiometryActivateClickHandler(this, 1)
        addDisposable(viewModel.state.success.subscribe { onSuccess(it) })

        val onError = BiometryActivateClickHandler(this, 2)
        addDisposable(viewModel.state.error.subscribe { onError(it) })

        val onRestartError = BiometryActivateClickHandler(this, 3)
        addDisposable(viewModel.state.restartError.subscribe { onRestartError(it) })

        val onBiometryNotSetUp = BiometryActivateClickHandler(this, 4)
        addDisposable(viewModel.state.biometryNotSetUp.subscribe { onBiometryNotSetUp(it) })
    }

    /** Goes on with the setup without biometry, as a successful activation does (action 1). */
    fun continueSetup() = BiometryActivateClickHandler(this, 1)(Unit)

    /**
     * Forwards the same args so the declined screen receives the same path.
     */
    fun navigateToBiometryDeclined() {
        findNavController().navigateSafe(
            BiometryActivateFragmentDirections.actionBiometryActivateFragmentToBiometryDeclinedFragment(navArgs.args)
        )
    }

    override fun navigateBack() {
        // Intentionally does nothing on this screen
    }
}
