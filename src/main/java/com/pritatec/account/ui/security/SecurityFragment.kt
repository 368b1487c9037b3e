/*
 * Drives the security settings screen, which shows SMS two-factor and biometric toggles in a
 * data-bound list. onCreate registers result listeners for the 2FA enable and disable validations,
 * and onCreateView wires the adapter, a divider and the binding variables. onResume matches
 * biometry to connectivity and the key store. onStart links view model triggers to
 * SecurityFragmentAction handlers, each picked by an index. Subscriptions are released on pause or
 * stop, so each start or resume adds them exactly once.
 */
package com.pritatec.account.ui.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.checkout.CheckoutSessionListener
import app.ui.binding2.SecurityBinding
import app.divider.ConfigurableDividerDecoration
import androidx.fragment.app.setFragmentResultListener
import app.ui.common.toObservable
import network.isOnline
import javax.inject.Inject
import app.biometric.BiometricKeyRepository
import account.security.SecurityFragmentAction
import account.security.SecurityResultListener
import account.security.SecurityAdapter
import account.security.SecuritySettingsViewModel
import settings.Settings

internal class SecurityFragment : BaseFragment<SecuritySettingsViewModel, CheckoutSessionListener>(
    screenName = "security_settings_screen"
) {

    internal val viewModel by viewModels<SecuritySettingsViewModel> {
        vmProviderFactory
    }
    private val adapter by lazy { SecurityAdapter(SecurityFragmentAction(this, 1), SecurityFragmentAction(this, 2)) }

    @Inject
    internal lateinit var settings: Settings


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the listeners exist before any validation result is delivered.
        // Index 0 handles the disable result and index 1 the enable result.
        setFragmentResultListener("KEY_VALIDATE_2FA_DISABLE") { key, bundle -> SecurityResultListener(this, 0)(key, bundle) }

        setFragmentResultListener("KEY_VALIDATE_2FA_ENABLE") { key, bundle -> SecurityResultListener(this, 1)(key, bundle) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SecurityBinding.inflate(inflater)
        binding.contentView.items.adapter = adapter
        // Pull-to-refresh is turned off for this list.
        binding.contentView.swipeRefresh.isEnabled = false
        // The two false arguments configure the divider drawn between list rows.
        binding.contentView.items.addItemDecoration(ConfigurableDividerDecoration(requireContext(), false, false))
        binding.fragment = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Connectivity is sampled once per resume, so going offline while the screen stays resumed
        // is not reflected until the next resume.
        val isOnline = requireContext().isOnline()
        val biometry = model.uiState.biometry
        // Offline, availability is false and, by the line below, enabled is too, whatever the key
        // store holds.
        biometry.available.set(isOnline)
        // Biometry counts as enabled only while its key is present in the key store
        biometry.enabled.set(BiometricKeyRepository.getKeyStore().containsAlias("BIOMETRIC_KEY_NAME") && isOnline)
        // Each resume adds one subscription, which is released again in onPause.
        biometry.enabled.toObservable().subscribe { model.onBiometryToggled(it) }.disposeOnPause()
    }

    override fun onStart() {
        super.onStart()
        // The triggers are subscribed again on every start, each one anchored through
        // disposeOnStop: error texts (6), the code timeout (7), the disable validation (8), the
        // biometric prompt (0) and the enable tap (9).
        viewModel.uiState.biometry.showTrigger.subscribe { SecurityFragmentAction(this, 6)(it) }
            .disposeOnStop()

        viewModel.uiState.errorTrigger.subscribe { SecurityFragmentAction(this, 7)(it) }.disposeOnStop()

        viewModel.uiState.biometry.errorTrigger.subscribe { SecurityFragmentAction(this, 8)(it) }.disposeOnStop()

        // A String emission goes to handler 6, the same index showTrigger uses; any other value
        // goes to handler 9.
        viewModel.uiState.sms2FA.toEnable.subscribe { SecurityFragmentAction(this, if (it is String) 6 else 9)(it) }
            .disposeOnStop()

        // Each emission that asks to validate disabling is handed to handler 0.
        viewModel.uiState.sms2FA.toValidateDisable.subscribe { SecurityFragmentAction(this, 0)(it) }.disposeOnStop()
    }
}
