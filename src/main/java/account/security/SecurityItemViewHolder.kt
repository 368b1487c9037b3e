/*
 * Keeps the inflated frame_count binding so the adapter can set its item.
 */
package account.security

import app.ui.binding2.FrameCountBinding

class SecurityItemViewHolder(private val rowBinding: FrameCountBinding) : BindingViewHolder(rowBinding.root) {
    override fun getBinding(): FrameCountBinding = rowBinding
}
