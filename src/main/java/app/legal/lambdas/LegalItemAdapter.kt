/*
 * Shows LegalItem rows in a RecyclerView and reports the link of a tapped row. onCreateViewHolder
 * inflates a binding for each holder and sets a click listener on it once. onBindViewHolder then
 * swaps the item into that binding. The listener reads the binding's item at click time, so a
 * recycled holder reports the row it now shows.
 */
package app.legal.lambdas

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import app.diffing.LambdaDiffCallback
import app.ui.binding2.DividerTitleBinding
import app.ui.binding2.FormStateBinding

import account.security.VerificationHelpers.Companion.inflaterFrom

class LegalItemAdapter(val onItemSelected: (String) -> Unit):
    ListAdapter<LegalItem,LegalItemViewHolder>(LambdaDiffCallback<LegalItem>()) {
    override fun onBindViewHolder(holder:LegalItemViewHolder, position:Int) {
        val binding = holder.binding
        val item = getItem(position)
        // Sets the bound item, marks it dirty and runs the bindings right away.
        (binding as FormStateBinding).viewModel = item
        // The dirty flags are changed while holding a lock on the binding.
        synchronized(binding) {
            (binding as FormStateBinding).dirtyFlags = (binding as FormStateBinding).dirtyFlags or 0x1L
        }
        (binding as FormStateBinding).notifyPropertyChanged(13)
        (binding as FormStateBinding).requestRebind()
        // Runs the bindings now rather than at the next frame, so the row is correct before it is
        // drawn.
        holder.binding.executePendingBindings()


    }

    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):LegalItemViewHolder  {
        val inflater = inflaterFrom(parent,"parent")
        val binding = DataBindingUtil.inflate<DividerTitleBinding>(inflater, 2131558621, parent, false)
        // Before the first bind viewModel is null and the click does nothing.
        binding.rootLayout.setOnClickListener { binding.viewModel?.let { onItemSelected(it.docLink) } }
        val holder = LegalItemViewHolder(binding)
        return holder
    }

}
