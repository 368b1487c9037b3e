package com.pritatec.overview.ui.currency.statement

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses expose their data binding through binding (getBinding() from Java), whichever
 * constructor they use.
 */
abstract class AccountStatementViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    constructor(binding: ViewDataBinding) : this(binding.root)

    abstract val binding: ViewDataBinding
}
