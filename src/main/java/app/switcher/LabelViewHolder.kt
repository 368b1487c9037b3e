/*
 * Wraps a TransactionListBinding so a recycled list row can reach its binding.
 */
package app.switcher

import app.binding.TransactionListBinding
import app.binding3.BindingViewHolder

class LabelViewHolder(override val binding: TransactionListBinding) : BindingViewHolder(binding)
