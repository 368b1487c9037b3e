/*
 * Gives ButtonBinding rows a holder; PortfolioAdapter uses it for Switcher items.
 */
package app.switcher

import app.binding.ButtonBinding
import app.binding3.BindingViewHolder

class HoldingsViewHolder(override val binding: ButtonBinding) : BindingViewHolder(binding)
