/*
 * Renders a mixed survey list by mapping each SurveyItem subtype to a layout resource, which also
 * serves as the view type, then inflating and binding the matching holder. Click and check
 * listeners are wired once per holder in onCreateViewHolder and read the binding's current item at
 * click time, so a recycled row reports whichever item it holds then. Option toggles and text
 * edits build a copied option and pass it to onOptionClicked, while the other rows hand their
 * bound item or message to the other three handlers. The keyboard is hidden when an input row
 * detaches or is deselected.
 */
package app.suitability.question

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding2.CardBindingBase
import app.databinding2.CheckItemBindingBase
import app.databinding2.FormBindingBase
import app.databinding2.InnerViewBindingBase
import app.databinding2.RowBindingBase
import com.pritatec.core.utils.ext.mainHandler
import app.databinding2.checkBox
import app.suitability.question.ItemDiffCallback as SurveyItemDiffCallback

class SurveyAdapter(
    val onOptionClicked: SurveyEventHandler,
    val onMultipleClicked: SurveyEventHandler,
    val onWhyWrongClicked: SurveyEventHandler,
    val onFaqClicked: SurveyEventHandler,
) : ListAdapter<SurveyItem, ViewHolder>(DIFF_CALLBACK) {

    /**
     * Using the layout id as the view type lets onCreateViewHolder switch on the same constants.
     * This when has no else branch, so a new item kind must be mapped here as well.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val surveyItem: SurveyItem = getItem(position)) {
            is ChoiceItem -> R.layout.suitability_warning
            is CheckMarkItem -> R.layout.suitability_answer_option
            is CheckBoxItem -> R.layout.suitability_checkbox_option
            is OtherCheckBoxItem -> R.layout.suitability_input_option
            is FaqList -> R.layout.inner_view
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each cast below must match the holder type created for the same layout in
        // onCreateViewHolder, or a ClassCastException is thrown.
        val baseViewHolder = holder as BaseViewHolder
        val surveyItem = getItem(position)
        when (surveyItem) {
            is CheckMarkItem -> (baseViewHolder as OptionViewHolder).binding.run {
                item = surveyItem
            }
            is CheckBoxItem -> (baseViewHolder as QuestionViewHolder).binding.run {
                item = surveyItem
            }
            is OtherCheckBoxItem -> (baseViewHolder as InputViewHolder).binding.run {
                item = surveyItem
            }
            is ChoiceItem -> (baseViewHolder as FaqViewHolder).binding.run {
                item = surveyItem
            }
            is FaqList -> (baseViewHolder as InfoViewHolder).binding.run {
                // This binding names its variable itemState rather than item.
                itemState = surveyItem
            }
        }
        // Applies the new item to the views right away instead of waiting for the next frame.
        baseViewHolder.dataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            R.layout.suitability_checkbox_option -> {
                val binding = CheckItemBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Both the row tap and the checkbox's own change invert the bound option's
                // selected flag through onSelectionToggled.
                binding.contentView.setOnClickListener { onSelectionToggled(binding, this) }
                binding.checkBox.setOnCheckedChangeListener { _, _ ->
                    onSelectionToggled(binding, this)
                }
                return QuestionViewHolder(binding)
            }
            R.layout.suitability_input_option -> {
                val binding = FormBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.contentView.setOnClickListener { onCheckboxClicked(binding, this) }
                binding.checkBox.setOnCheckedChangeListener { _, _ ->
                    onCheckboxClicked(binding, this)
                }
                // One watcher is attached per holder. Because it reads binding.item on each
                // change, it follows whatever item the recycled row currently holds.
                binding.inputField.addTextChangedListener(
                    InputTextWatcher(binding, this)
                )
                return InputViewHolder(
                    binding
                )
            }
            R.layout.suitability_answer_option -> {
                val binding = CardBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The banner and the action button both send the bound item's learnMoreMessage to
                // onWhyWrongClicked, and taps are ignored while no item is bound.
                binding.bannerView.setOnClickListener {
                    binding.item?.let { onWhyWrongClicked(it.learnMoreMessage) }
                }
                binding.actionButton.setOnClickListener {
                    binding.item?.let { onWhyWrongClicked(it.learnMoreMessage) }
                }
                return OptionViewHolder(
                    binding
                )
            }
            R.layout.suitability_warning -> {
                val binding = RowBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Passes the whole bound item, not just a message, to onMultipleClicked.
                binding.rowBgView.setOnClickListener {
                    binding.item?.let { onMultipleClicked(it) }
                }
                return FaqViewHolder(
                    binding
                )
            }
            R.layout.inner_view -> {
                val binding = InnerViewBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.innerView.setOnClickListener {
                    binding.itemState?.let { onFaqClicked(it) }
                }
                return InfoViewHolder(
                    binding
                )
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    /**
     * Clears focus and hides the keyboard when an input row leaves the window, so the keyboard
     * does not stay up for a row that has scrolled away; other holders are left alone.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        val baseViewHolder = holder as BaseViewHolder
        if (baseViewHolder is InputViewHolder) {
            baseViewHolder.binding.hideKeyboard()
        }
    }

    companion object {

        /**
         * A single shared diff callback that is handed to the ListAdapter constructor.
         */
        @JvmField
        val DIFF_CALLBACK = SurveyItemDiffCallback()

        /**
         * Sends a copy of the bound option with selected inverted, so selected=false becomes true,
         * and leaves the bound option object itself unchanged.
         */
        fun onSelectionToggled(binding: CheckItemBindingBase, adapter: SurveyAdapter) {
            binding.item?.let { formState ->
                val checked = !formState.option.selected
                val option = formState.option.copy(selected = checked)
                adapter.onOptionClicked(option)
            }
        }

        /**
         * Toggles the free-text option and resets its input to an empty string either way, so both
         * selecting and deselecting discard earlier text.
         */
        fun onCheckboxClicked(binding: FormBindingBase, adapter: SurveyAdapter) {
            binding.item?.let { formState ->
                val checked = !formState.option.selected
                if (checked) {
                    // Focus the input and show the keyboard once the option gets selected
                    mainHandler.postDelayed({
                        binding.inputField.run {
                            requestFocus()
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                                ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }, 200)
                } else {
                    binding.hideKeyboard()
                }
                // The delayed focus request is only posted above, so it runs on the main handler
                // after this onOptionClicked call has returned.
                val option = formState.option.copy(input = "", selected = checked)
                adapter.onOptionClicked(option)
            }
        }

        fun FormBindingBase.hideKeyboard() {
            inputField.clearFocus()
            (inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(inputField.windowToken, 0)
        }
    }

}
