/*
 * Wraps one inflated label binding as a RecyclerView view holder whose equality, hash and text
 * form come entirely from that binding, so two holders over the same binding compare equal.
 */
package app.adapter.diff

import androidx.recyclerview.widget.RecyclerView
import app.forms.ui.LabelLayoutBinding

class BindingViewHolder(val binding: LabelLayoutBinding):RecyclerView.ViewHolder(binding.root){
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is BindingViewHolder) return false
        if(binding != other.binding) return false
        return true
    }

    override fun hashCode(): Int {
       return binding.hashCode()
    }

    override fun toString(): String {
        return "ViewHolder(binding=$binding)"
    }
}
