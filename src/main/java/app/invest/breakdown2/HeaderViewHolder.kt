/*
 * Holder for header rows, exposing its binding so the adapter can flush it.
 */
package app.invest.breakdown2

import androidx.databinding.ViewDataBinding
import app.binding4.ThreeTextBinding

class HeaderViewHolder(val viewBinding: ThreeTextBinding) : BindingViewHolder(viewBinding) {
    override fun getBinding(): ViewDataBinding = viewBinding
}
