/*
 * Lets the user pick a theme: the selector binding holds this fragment and its view model, and a
 * chosen mode reaches the view model through applyStyle after a short delay.
 */
package com.pritatec.account.ui.settings.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.pritatec.core.utils.ext.postDelayedSafely
import app.ui.base.BaseFragment
import theme.ThemeMode
import app.ui.binding2.ThemeSelectorBinding
import app.checkout.CheckoutSessionListener
import app.theme.state.ThemeViewModel

class ThemeFragment : BaseFragment<ThemeViewModel, CheckoutSessionListener>() {

    /**
     * Resolved through the overridden factory below, so it comes from vmProviderFactory.
     */
    val viewModel: ThemeViewModel by viewModels { defaultViewModelProviderFactory }

    /** The view model takes constructor arguments: the screen's default factory is the injected one. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = vmProviderFactory

    fun applyStyle(style: ThemeMode) {
        // The theme is set 200 ms after the choice rather than at once.
        postDelayedSafely(200L) { viewModel.setTheme(style) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
       return ThemeSelectorBinding.inflate(inflater)
           .apply {
               fragment = this@ThemeFragment
               // The binding shares the instance that applyStyle updates.
               viewModel = this@ThemeFragment.viewModel
           }.root
    }

}
