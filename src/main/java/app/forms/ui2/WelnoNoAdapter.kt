/*
 * Shows a list of form models in a RecyclerView, with one row layout for each model class.
 * getItemViewType maps an item's class to a layout resource id. onCreateViewHolder inflates that
 * layout and wraps its binding in the matching holder, and onBindViewHolder sets the item on that
 * binding. The layout id is the only link between the three methods, so a new model class needs a
 * branch in all three. Holder class names do not follow the model names, so match them by binding
 * class.
 */
package app.forms.ui2

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import app.adapter.diff.EqualityDiffCallback
import app.welnono.navigation.WelnoNoCallbacks
import app.form.Action
import app.form.CheckBox2
import app.form.CheckMark
import app.form.Country2
import app.form.Disclaimer
import app.form.ExpandableTextField
import app.form.FullScreenPage
import app.form.Generic
import app.form.MultipleChoice
import app.form.ObservableModel
import app.form.StringLabel
import app.form.Subtitle
import app.form.TextFieldItem
import app.forms.ui.CheckboxBinding
import app.forms.ui.DisclaimerBinding
import app.forms.ui.DividedTitleBinding
import app.forms.ui.ExpandableTextFieldBinding
import app.forms.ui.FullScreenPageBinding
import app.forms.ui.GenericDropDownBinding
import app.forms.ui.ItemDropdownCountryBinding
import app.forms.ui.ItemRowBinding
import app.forms.ui.MultipleChoiceBindingImpl as MultipleChoiceBinding
import app.forms.ui.TextFieldItemBinding
import app.forms.ui.TextValueBinding
import app.forms.ui.TitleItemBinding
import app.navigation.args.FormRowClickListener
import app.ui.common.UiHelpers

/**
 * The four WelnoNoCallbacks are stored as public properties and are never called here.
 * FormRowClickListener receives the whole adapter, through which these properties can be reached.
 */
class WelnoNoAdapter(
    val showCountryDropDown: WelnoNoCallbacks,
    val showGenericDropDown: WelnoNoCallbacks,
    val showMultipleChoice: WelnoNoCallbacks,
    val tertiaryActionTapped: WelnoNoCallbacks
) : ListAdapter<ObservableModel, FormViewHolder>(diffCallback) {

    companion object {
        /**
         * This lives in the companion because the ListAdapter super constructor call needs it
         * before any instance exists. One instance is shared by every adapter.
         */
        private val diffCallback = EqualityDiffCallback<ObservableModel>()
    }

    override fun getItemViewType(position: Int): Int {
        // The first matching is check wins, which matters only if one model class extends another.
        // For example, a Subtitle item gives R.layout.item_label_subtitle. Any ObservableModel
        // outside these twelve classes throws IllegalArgumentException, so the submitted list must
        // hold only these classes.
        return when (val item = getItem(position)) {
            is TextFieldItem -> R.layout.item_textfield
            is Disclaimer -> R.layout.item_disclaimer
            is ExpandableTextField -> R.layout.item_textfield_expandable
            is CheckMark -> R.layout.item_label_checkmark
            is Action -> R.layout.item_divided_title_json
            is Subtitle -> R.layout.item_label_subtitle
            is StringLabel -> R.layout.item_label_string
            is CheckBox2 -> R.layout.item_checkbox
            is FullScreenPage -> R.layout.item_full_screen_page
            is Country2 -> R.layout.item_dropdown_country
            is Generic -> R.layout.item_dropdown_generic
            is MultipleChoice -> R.layout.item_multiple_choice
            else -> throw IllegalArgumentException("WelnoNoAdapter unexpected FormModel: $item")
        }
    }

    /**
     * Each cast assumes the holder was built for this item's layout, e.g. Disclaimer →
     * item_disclaimer → TextFieldViewHolder.
     */
    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        // apply returns the holder itself, so executePendingBindings runs on the binding that was
        // just given its item. This pushes the values into the views now rather than on the next
        // frame, so a recycled row never shows the old item.
        holder.apply {
            // There is no else branch, so an item of an unknown class would leave the binding
            // untouched. getItemViewType has already thrown for such items before this runs.
            when (val item = getItem(position)) {
                is Disclaimer -> (this as TextFieldViewHolder).binding.model = item
                is ExpandableTextField -> (this as CheckboxViewHolder).binding.model = item
                is CheckMark -> (this as DropDownViewHolder).binding.item = item
                is Action -> (this as JsonFieldViewHolder).binding.setViewModel(item)
                is Subtitle -> (this as SectionHeaderViewHolder).binding.item = item
                is StringLabel -> (this as MultiChoiceViewHolder).binding.item = item
                is CheckBox2 -> (this as LookupViewHolder).binding.model = item
                is FullScreenPage -> (this as RadioGroupViewHolder).binding.model = item
                is Country2 -> (this as DateFieldViewHolder).binding.model = item
                is Generic -> (this as SwitchViewHolder).binding.model = item
                is TextFieldItem -> (this as InfoTextViewHolder).binding.model = item
                is MultipleChoice -> (this as TertiaryActionViewHolder).binding.model = item
            }
        }.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        // viewType is the layout id from getItemViewType and is also the layout that
        // inflateBinding inflates. Each branch casts the result to that layout's binding class, so
        // pairing an id with the wrong class throws ClassCastException.
        return when (viewType) {
            // Country2 rows react to taps. Only this branch and the generic, divided-title and
            // multiple-choice branches attach a listener.
            R.layout.item_dropdown_country -> {
                (UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as ItemDropdownCountryBinding)
                    .run {
                        // Click listeners are set once per holder, not on each bind. They get the
                        // binding and this adapter rather than a fixed item, and each clickable
                        // row's binding tells FormRowClickListener which field it is.
                        countryDropDown.setOnClickListener(
                            FormRowClickListener(
                                this,
                                this@WelnoNoAdapter
                            )
                        )
                        // The holder is created last, after the listener is set, so a holder
                        // always comes with a wired binding.
                        DateFieldViewHolder(this)
                    }
            }
            // Rows without a click listener need only inflation and wrapping.
            R.layout.item_disclaimer -> {
                TextFieldViewHolder(UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as DisclaimerBinding)
            }
            R.layout.item_label_string -> {
                MultiChoiceViewHolder(UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as TextValueBinding)
            }
            R.layout.item_label_subtitle -> {
                SectionHeaderViewHolder(UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as TitleItemBinding)
            }
            R.layout.item_checkbox -> {
                LookupViewHolder(UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as CheckboxBinding)
            }
            R.layout.item_full_screen_page -> {
                RadioGroupViewHolder(UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as FullScreenPageBinding)
            }
            R.layout.item_textfield -> {
                // Plain TextFieldItem rows go to InfoTextViewHolder, while item_disclaimer above
                // goes to TextFieldViewHolder.
                InfoTextViewHolder(UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as TextFieldItemBinding)
            }
            R.layout.item_textfield_expandable -> {
                CheckboxViewHolder(UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as ExpandableTextFieldBinding)
            }
            R.layout.item_dropdown_generic -> {
                (UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as GenericDropDownBinding)
                    .run {
                        // For Generic rows the listener sits on the genericDropDown view, not on
                        // the row root.
                        genericDropDown.setOnClickListener(
                            FormRowClickListener(this, this@WelnoNoAdapter)
                        )
                        SwitchViewHolder(this)
                    }
            }
            R.layout.item_divided_title_json -> {
                (UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as DividedTitleBinding)
                    .run {
                        // For Action rows the whole rootLayout is clickable. The other clickable
                        // layouts attach the listener to a single child view.
                        rootLayout.setOnClickListener(
                            FormRowClickListener(this, this@WelnoNoAdapter)
                        )
                        JsonFieldViewHolder(this)
                    }
            }
            R.layout.item_multiple_choice -> {
                (UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as MultipleChoiceBinding)
                    .run {
                        // For MultipleChoice rows the listener sits on the multipleChoice view of
                        // the binding.
                        multipleChoice.setOnClickListener(
                            FormRowClickListener(this, this@WelnoNoAdapter)
                        )
                        TertiaryActionViewHolder(this)
                    }
            }
            // CheckMark rows take no listener and are wrapped in DropDownViewHolder.
            R.layout.item_label_checkmark -> {
                DropDownViewHolder(UiHelpers.inflateBinding<ViewDataBinding>(parent, viewType) as ItemRowBinding)
            }
            else -> throw IllegalArgumentException("WelnoNoAdapter unexpected viewType: ${viewType}")
        }
    }
}
