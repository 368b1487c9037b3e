package language

import androidx.recyclerview.widget.DiffUtil

/** Diff of the language list: rows are equal models; only selection and key are compared for a rebind. */
class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageModel>() {
    override fun areItemsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean =
        newItem.selected == oldItem.selected && newItem.key == oldItem.key
}
