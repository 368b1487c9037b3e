/*
 * Holds the FooterItem row binding; the adapter sets no data on it.
 */
package com.pritatec.overview.ui.currency.statement

import app.statement.binding.ViewBindingBase

class FooterViewHolder(override val binding: ViewBindingBase) :
	AccountStatementViewHolder(binding)
