package app.forms.ui2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of the dynamic form list; the binding's root is the row's view. */
abstract class FormViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract val binding: ViewDataBinding
}
