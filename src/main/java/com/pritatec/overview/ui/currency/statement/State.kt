/*
 * Holds the observable view state read and written by the statement callbacks: list content,
 * chosen period with its dates and text, filters, and the filter count suffix.
 */
package com.pritatec.overview.ui.currency.statement

import androidx.databinding.ObservableField
import app.databinding.fields.NonNullObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl
import com.pritatec.data.account.model.AccountStatementFiltersDO
import java.util.Date
import ui.details.DateRangeType

/**
 * InfoDialogViewState is delegated to contentState, so its members act on the list content object.
 */
data class State(
        val contentState: ItemListStateImpl = ItemListStateImpl(),
        val selectedItem: ObservableField<DateRangeType> = ObservableField(),
        val from: ObservableField<Date> = ObservableField(),
        val to: ObservableField<Date> = ObservableField(),
        val dateRange: ObservableField<String> = ObservableField(),
        val filters: ObservableField<AccountStatementFiltersDO> = ObservableField(),
        val filtersCount: NonNullObservableField<String> = NonNullObservableField(""),
) : InfoDialogViewState by contentState
