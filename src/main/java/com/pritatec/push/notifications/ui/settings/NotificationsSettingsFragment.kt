/*
 * Builds the notification settings screen. It inflates a data-binding layout and attaches a list
 * adapter whose item clicks go to the view model. It then hands the fragment and the view model to
 * the layout as binding variables.
 */
package com.pritatec.push.notifications.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.checkout.CheckoutSessionListener
import app.push.databinding.NotificationsSettingsFragmentBinding
import app.push.settings.NotificationsSettingsAdapter
import app.push.settings.NotificationsSettingsViewModel
import app.ui.base.BaseFragment

class NotificationsSettingsFragment : BaseFragment<NotificationsSettingsViewModel, CheckoutSessionListener>() {

    /**
     * Resolved on first access, using the factory returned by the override below instead of the
     * framework default.
     */
    val viewModel by viewModels<NotificationsSettingsViewModel> { defaultViewModelProviderFactory }

    /** The view model takes constructor arguments: the screen's default factory is the injected one. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = vmProviderFactory
    /**
     * Built on first use inside onCreateView, and the bound reference sends every item click to
     * this fragment's view model instance.
     */
    private val adapter by lazy { NotificationsSettingsAdapter(viewModel::onItemClicked) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return NotificationsSettingsFragmentBinding.inflate(inflater).apply {
            list.items.adapter = this@NotificationsSettingsFragment.adapter
            fragment = this@NotificationsSettingsFragment
            // Qualified because a bare viewModel inside apply would resolve to the binding's own
            // variable and assign it to itself.
            viewModel = this@NotificationsSettingsFragment.viewModel
        }.let {
            it.root
        }
    }

}
