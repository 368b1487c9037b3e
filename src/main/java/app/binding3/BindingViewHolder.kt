/*
 * ViewHolder whose item view is the binding's root; subclasses must supply the binding property
 * themselves.
 */
package app.binding3

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract val binding: ViewDataBinding
}
