/*
 * Holds the frame row used for DefaultFilter items, which bind nothing.
 */
package app.filter.binding

import app.binding3.BindingViewHolder
import app.databinding.FrameBinding

class DividerViewHolder(
    override val binding: FrameBinding
) : BindingViewHolder(binding)
