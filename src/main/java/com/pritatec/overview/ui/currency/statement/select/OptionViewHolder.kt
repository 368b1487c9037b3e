/*
 * Holds the item binding so the adapter can set its data and its click listener.
 */
package com.pritatec.overview.ui.currency.statement.select

import androidx.recyclerview.widget.RecyclerView

import app.statement.binding.CurrencyStatementItemBinding

internal class OptionViewHolder(val binding: CurrencyStatementItemBinding) :
    RecyclerView.ViewHolder(binding.root)
