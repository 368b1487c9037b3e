package app.navigation.args

import android.view.View
import androidx.databinding.ViewDataBinding
import app.forms.ui.DividedTitleBinding
import app.forms.ui.ItemDropdownCountryBinding
import app.forms.ui.ItemDropdownGenericBinding
import app.forms.ui.MultipleChoiceBindingImpl
import app.forms.ui2.WelnoNoAdapter
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.toCreationArgs as toCountryCreationArgs
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.toCreationArgs as toGenericCreationArgs
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.toCreationArgs as toMultipleChoiceCreationArgs

/**
 * Click listener of the clickable rows of the dynamic form list: the form-field kinds of this package's merged
 * click listener as a class of its own. The row's binding tells which field was tapped; its model goes to the
 * matching callback of [adapter] (a drop-down or multiple-choice field as its creation args, an action row as its
 * parameters). A row whose binding has no model yet ignores the click.
 */
class FormRowClickListener(
    private val binding: ViewDataBinding,
    private val adapter: WelnoNoAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (val row = binding) {
            is ItemDropdownCountryBinding ->
                row.model?.let { adapter.showCountryDropDown.invoke(it.toCountryCreationArgs()) }
            is ItemDropdownGenericBinding ->
                row.model?.let { adapter.showGenericDropDown.invoke(it.toGenericCreationArgs()) }
            is MultipleChoiceBindingImpl ->
                row.model?.let { adapter.showMultipleChoice.invoke(it.toMultipleChoiceCreationArgs()) }
            is DividedTitleBinding ->
                row.viewModel?.let { adapter.tertiaryActionTapped.invoke(it.params) }
        }
    }
}
