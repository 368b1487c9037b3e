/*
 * Shows the legal and agreements screen through a data-bound layout whose list opens each tapped
 * link as a URL. The presenter, imported under the LegalViewModel alias, and the fragment itself
 * are set on the binding as variables for the layout to use.
 */
package com.pritatec.account.ui.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.checkout.CheckoutSessionListener
import app.ui.binding2.LegalFragmentBinding
import app.legal.lambdas.LegalItemAdapter
import app.legal.lambdas.LegalDocsPresenter as LegalViewModel
import legal.SecondaryLegalItemAdapter
import links.openUrl

internal class LegalFragment : BaseFragment<LegalViewModel, CheckoutSessionListener>(
    screenName = "legal_and_agreements_screen",
) {

    private val viewModel by viewModels<LegalViewModel> {
        vmProviderFactory
    }

    private val secondaryAdapter by lazy { SecondaryLegalItemAdapter(this) }
    /**
     * requireContext runs at tap time, not when the adapter is built, so opening a link needs the
     * fragment to still be attached.
     */
    private val adapter by lazy { LegalItemAdapter { link -> openUrl(requireContext(), link) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LegalFragmentBinding.inflate(inflater)
            .apply {
                contentView.items.adapter = this@LegalFragment.adapter
                fragment = this@LegalFragment
                viewModel = this@LegalFragment.viewModel
            }
            .root
    }
}
