/*
 * Holds a ShimmerCardBinding row; the adapter binds TitledValue items to it.
 */
package com.pritatec.overview.ui.currency.statement

import app.binding.ShimmerCardBinding

class ChartViewHolder(override val binding: ShimmerCardBinding) :
        AccountStatementViewHolder(binding)
