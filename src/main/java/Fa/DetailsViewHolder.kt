package Fa

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row holder of the pending-payment details list; the adapter runs its binding after each bind. */
abstract class DetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    constructor(binding: ViewDataBinding) : this(binding.root)

    abstract fun viewBinding(): ViewDataBinding
}
