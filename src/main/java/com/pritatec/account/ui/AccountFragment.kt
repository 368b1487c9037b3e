package com.pritatec.account.ui

import app.account.settings.AccountSettingsAdapter
import app.account.settings.AccountSettingsClickHandler
import app.account.settings.AccountSettingsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.checkout.CheckoutSessionListener
import config.AppConfig
import app.ui.binding2.GeneralContentBinding
import javax.inject.Inject
import settings.Settings

class AccountFragment : BaseFragment<AccountSettingsViewModel, CheckoutSessionListener>(
    screenName = "account_settings_screen"
) {
    /**
     * Built lazily by viewModelFactory on first access and kept across configuration changes.
     */
    private val viewModel by viewModels<AccountSettingsViewModel> {
        vmProviderFactory
    }
    /**
     * Lazy, so a single adapter serves every view this fragment inflates.
     */
    private val adapter by lazy { AccountSettingsAdapter(AccountSettingsClickHandler(this, 0), AccountSettingsClickHandler(this, 1)) }

    @Inject
    internal lateinit var settings: Settings

    @Inject
    internal lateinit var navigator: AppConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh binding is made each time the view is recreated, while the adapter and view
        // model are reused.
        val binding = GeneralContentBinding.inflate(inflater)
        binding.contentView.items.adapter = adapter
        binding.contentView.setContentState(viewModel.state)

        return binding.root
    }
}
