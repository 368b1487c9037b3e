/*
 * Holds the EmptyItem summary row binding; the adapter binds no item data.
 */
package com.pritatec.overview.ui.currency.statement

import databinding.AccountStatementSummaryBinding

class SummaryViewHolder(override val binding: AccountStatementSummaryBinding) :
	AccountStatementViewHolder(binding)
