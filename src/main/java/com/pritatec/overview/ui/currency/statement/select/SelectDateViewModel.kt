/*
 * Builds the fixed list of date-range options for a picker, with one SelectDateModel per listed
 * DateRangeType, and marks the entry that matches the type passed in as selected. The list is
 * built once in init and written into selectionState.items, which is the only state this class
 * sets.
 */
package com.pritatec.overview.ui.currency.statement.select

import app.ui.base.BaseViewModel
import com.pritatec.overview.ui.currency.statement.StatementPeriodFormatter
import ui.details.DateRangeType
import app.dialog.model.ItemListStateImpl
import labels.getLabelResId
import account.ui.mapping.DateFormatter

class SelectDateViewModel(
    val statementMapper: StatementPeriodFormatter,
    val dateFormatter: DateFormatter,
    selectedType: DateRangeType
) : BaseViewModel() {

    /**
     * Filled once in init, and the class itself never replaces the list afterwards.
     */
    val selectionState = ItemListStateImpl()

    init {
        // The order is fixed with CUSTOM first. For example, selectedType THIS_MONTH yields nine
        // entries with only the fifth selected, and a type outside these nine leaves none
        // selected.
        selectionState.items.set(
            listOf(
                SelectDateModel(DateRangeType.CUSTOM, DateRangeType.CUSTOM.getLabelResId(), selectedType == DateRangeType.CUSTOM),
                SelectDateModel(DateRangeType.TODAY, DateRangeType.TODAY.getLabelResId(), selectedType == DateRangeType.TODAY),
                SelectDateModel(DateRangeType.YESTERDAY, DateRangeType.YESTERDAY.getLabelResId(), selectedType == DateRangeType.YESTERDAY),
                SelectDateModel(DateRangeType.THIS_WEEK, DateRangeType.THIS_WEEK.getLabelResId(), selectedType == DateRangeType.THIS_WEEK),
                SelectDateModel(DateRangeType.THIS_MONTH, DateRangeType.THIS_MONTH.getLabelResId(), selectedType == DateRangeType.THIS_MONTH),
                SelectDateModel(DateRangeType.LAST_WEEK, DateRangeType.LAST_WEEK.getLabelResId(), selectedType == DateRangeType.LAST_WEEK),
                SelectDateModel(DateRangeType.LAST_MONTH, DateRangeType.LAST_MONTH.getLabelResId(), selectedType == DateRangeType.LAST_MONTH),
                SelectDateModel(DateRangeType.THIS_YEAR, DateRangeType.THIS_YEAR.getLabelResId(), selectedType == DateRangeType.THIS_YEAR),
                SelectDateModel(DateRangeType.LAST_YEAR, DateRangeType.LAST_YEAR.getLabelResId(), selectedType == DateRangeType.LAST_YEAR)
            )
        )
    }
}
