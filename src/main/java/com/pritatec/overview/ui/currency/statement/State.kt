package com.pritatec.overview.ui.currency.statement

import androidx.databinding.ObservableField as h_2
import app.databinding.fields.NonNullObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl
import com.pritatec.data.account.model.AccountStatementFiltersDO
import java.util.Date
import ui.details.DateRangeType

/**
 * State of the statement screen. InfoDialogViewState calls go to contentState. filtersCount starts
 * empty, which matches having no filter.
 */
data class State(
        val contentState: ItemListStateImpl = ItemListStateImpl(),
        val selectedItem: h_2<DateRangeType> = h_2(),
        val from: h_2<Date> = h_2(),
        val to: h_2<Date> = h_2(),
        val dateRange: h_2<String> = h_2(),
        val filters: h_2<AccountStatementFiltersDO> = h_2(),
        val filtersCount: NonNullObservableField<String> = NonNullObservableField(""),
) : InfoDialogViewState by contentState
