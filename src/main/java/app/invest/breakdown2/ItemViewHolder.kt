/*
 * Holder for distribution rows, exposing its progress binding so the adapter can flush it.
 */
package app.invest.breakdown2

import androidx.databinding.ViewDataBinding
import app.binding4.ProgressTextBinding

class ItemViewHolder(val viewBinding: ProgressTextBinding) : BindingViewHolder(viewBinding) {
    override fun getBinding(): ViewDataBinding = viewBinding
}
