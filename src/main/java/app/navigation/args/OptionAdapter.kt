/*
 * A RecyclerView adapter shows MultipleChoiceModel rows through data binding and passes a tapped
 * row's model to the given callback. DiffUtil matches rows by option id and compares content by
 * data-class equality.
 */
package app.navigation.args

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding2.HeaderItemBindingBase

internal class OptionAdapter(
    private val onItemClicked: (MultipleChoiceModel) -> Unit,
) : ListAdapter<MultipleChoiceModel, OptionViewHolder>(DIFF_CALLBACK) {

    /**
     * The listener is set once per holder and reads binding.item at tap time, so it reports the
     * model last bound; the !! needs onBindViewHolder to have run first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(
        binding = HeaderItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false).also { binding ->
            binding.headerView.setOnClickListener { onItemClicked(binding.item!!) }
        },
    )

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.item = item
        // Applying the binding right away keeps a recycled row from showing its previous item.
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MultipleChoiceModel>() {
            override fun areItemsTheSame(oldItem: MultipleChoiceModel, newItem: MultipleChoiceModel) =
                oldItem.option.id == newItem.option.id

            // Equal ids with a changed underline still count as changed, for example when an
            // option stops being last.
            override fun areContentsTheSame(oldItem: MultipleChoiceModel, newItem: MultipleChoiceModel) =
                oldItem == newItem
        }
    }
}
