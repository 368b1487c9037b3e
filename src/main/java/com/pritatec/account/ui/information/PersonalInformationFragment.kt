/*
 * Shows the personal information screen as a data-bound list. Inflating the binding puts the
 * adapter on its list and sets the fragment and the view model as binding variables, so the layout
 * can read both. The adapter's only callback is copyValue, which each copyable row calls with its
 * value.
 */
package com.pritatec.account.ui.information

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.checkout.CheckoutSessionListener
import app.ui.binding2.PersonalInformationBinding
import com.google.android.material.snackbar.Snackbar
import personalinfo.PersonalInfoAdapter
import personalinfo.PersonalInfoViewModel

internal class PersonalInformationFragment : BaseFragment<PersonalInfoViewModel, CheckoutSessionListener>(
    screenName = "personal_information_screen"
) {
    private val viewModel by viewModels<PersonalInfoViewModel> {
        vmProviderFactory
    }
    /**
     * The method reference captures this fragment once, when the lazy adapter is first built in
     * onCreateView.
     */
    private val adapter by lazy { PersonalInfoAdapter(::copyValue) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PersonalInformationBinding.inflate(inflater)
            .apply {
                contentView.items.adapter = this@PersonalInformationFragment.adapter
                fragment = this@PersonalInformationFragment
                viewModel = this@PersonalInformationFragment.viewModel
            }
            .root
    }

    // A copyable row's value goes to the clipboard and is shown in a snackbar.
    private fun copyValue(value: String) {
        // requireContext and requireView throw if a tap arrives after the fragment has lost its
        // context or view, so copyValue must only run while the screen is shown.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The value serves as both the clip's label and its text, so "42 Main St" is stored under
        // the label "42 Main St".
        clipboard.setPrimaryClip(ClipData.newPlainText(value, value))
        Snackbar.make(requireView(), value, Snackbar.LENGTH_SHORT).show()
    }
}
