/*
 * Tells DiffUtil how SurveyItem lists differ: rows are matched by option id or question id, then
 * treated as unchanged only when fully equal.
 */
package app.suitability.question

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<SurveyItem>() {
    /**
     * Option rows match on option id and choice rows on question id, so a changed selection
     * updates the same row instead of replacing it; other types fall back to equality.
     */
    override fun areItemsTheSame(oldItem: SurveyItem, newItem: SurveyItem): Boolean = when(oldItem) {
        is CheckBoxItem -> newItem is CheckBoxItem && oldItem.option.id == newItem.option.id
        is CheckMarkItem -> newItem is CheckMarkItem && oldItem.option.id == newItem.option.id
        is OtherCheckBoxItem -> newItem is OtherCheckBoxItem && oldItem.option.id == newItem.option.id
        is ChoiceItem -> newItem is ChoiceItem && oldItem.questionId == newItem.questionId
        else -> oldItem == newItem
    }
    override fun areContentsTheSame(oldItem: SurveyItem, newItem: SurveyItem): Boolean {
        return oldItem == newItem
    }
    /**
     * A non-null payload lets the existing holder be rebound in place rather than swapped with a
     * change animation.
     */
    override fun getChangePayload(oldItem: SurveyItem, newItem: SurveyItem): Any {
        return Unit
    }
}
