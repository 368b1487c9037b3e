/*
 * Shows a list of strings in a RecyclerView, one label row per string. The list adapter diffs
 * submitted lists with the callback given to it, creates a binding-backed holder for each row, and
 * on bind writes the string into the binding's countryName before pushing that binding to update.
 */
package app.adapter.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.forms.ui.LabelLayoutBinding
import app.forms.ui.LabelLayoutBindingImpl
import androidx.databinding.p
import androidx.databinding.H
import androidx.databinding.u

class TextItemAdapter(diff : DiffUtil.ItemCallback<Any>) : ListAdapter<Any,RecyclerView.ViewHolder>(diff) {

    companion object {
        @JvmField
        val diffCallback = EqualityDiffCallback<Any>()
    }

    /**
     * Every row reports the same layout id as its view type, which onCreateViewHolder checks and
     * then inflates directly.
     */
    override fun getItemViewType(position : Int) : Int {
        return R.layout.multiple_choice_main_item
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder,position : Int) {
        val binding = (holder as BindingViewHolder).binding
        // Items are cast to String, so a submitted list holding any other type fails here with
        // ClassCastException.
        val item : String = getItem(position) as String
        (binding as LabelLayoutBindingImpl).countryName = item
        // Sets bit 1 under the binding's own lock, the same lock its binding code takes to read
        // and clear the flags, so the new text is not lost.
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 1L
        }
        binding.p(22)
        binding.H()
        binding.u()
    }

    override fun onCreateViewHolder(parent : ViewGroup,viewType : Int) : RecyclerView.ViewHolder {
        if (viewType != R.layout.multiple_choice_main_item) {
            throw IllegalArgumentException("Unexpected view type: $viewType")
        }
        val binding = DataBindingUtil.inflate<LabelLayoutBinding>(
            LayoutInflater.from(parent.context),viewType,parent,false)
        return BindingViewHolder(binding)
    }

}
