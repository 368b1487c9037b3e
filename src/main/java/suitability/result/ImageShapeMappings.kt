package suitability.result

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of every suitability result row; InfoAdapter runs the pending bindings of
 * [getBinding] after binding an item.
 */
abstract class ImageShapeMappings(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(binding: ViewDataBinding) : this(binding.root)

    abstract fun getBinding(): ViewDataBinding
}
