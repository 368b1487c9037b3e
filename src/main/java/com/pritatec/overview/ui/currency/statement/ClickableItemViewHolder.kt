/*
 * Holds the PeriodHeader row binding and passes its root view to the base class.
 */
package com.pritatec.overview.ui.currency.statement

import app.statement.binding.AccountStatementHeaderItemBinding

class ClickableItemViewHolder(override val binding: AccountStatementHeaderItemBinding) :
	AccountStatementViewHolder(binding.root)
