package titlerow

import app.binding.ShimmerCardBinding
import app.binding3.BindingViewHolder

/** A title/value row (text_field_amount_item): narrows binding to ShimmerCardBinding, as HoldingsViewHolder does. */
class TitleViewHolder(override val binding: ShimmerCardBinding) : BindingViewHolder(binding)
