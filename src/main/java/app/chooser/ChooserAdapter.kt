package app.chooser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding6.ClickListener
import app.diff.DiffCallback
import app.ui.binding.ItemCardBinding
import language.ViewActionHandler

class ChooserAdapter(
    val onItemSelected: ViewActionHandler
) : ListAdapter<ChooserModel, ChooserViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = DiffCallback(3)
    }

    override fun onBindViewHolder(holder: ChooserViewHolder, position: Int) {
        with(holder.binding) {
            item = getItem(position)
            // Binds the item now rather than on the next frame, so a reused row never shows its
            // previous item.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooserViewHolder {
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The click listener is set once per created holder, not on every bind.
        binding.rootLayout.setOnClickListener(ClickListener(1, binding, this))
        return ChooserViewHolder(binding)
    }
}
