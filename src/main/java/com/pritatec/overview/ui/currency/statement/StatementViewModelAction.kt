/*
 * Implements the statement screen's callbacks as one function whose behaviour is picked by kind,
 * and every branch reads or writes the shared viewModel.state. Kind 2 builds the statement request
 * for an account id and attaches a kind 3 instance to its subscription. Kind 4 turns a
 * filters-and-statement pair into list rows, and kinds 5 and 6 take the rows or an error. Kind 1
 * refreshes the filter count text, and any other kind stores new filters and returns them as a
 * stream. Each kind casts p1 to its own type, so a mismatched argument throws ClassCastException.
 */
package com.pritatec.overview.ui.currency.statement

import app.account.api.AccountDataSource
import app.account.api.ErrorMapper
import app.account.api.HistoryRequest
import app.dispatch3.FunctionAdapter
import com.pritatec.data.account.model.AccountStatementDO
import com.pritatec.data.account.model.AccountStatementFiltersDO
import com.pritatec.data.session.SessionManager
import app.account.api.FunctionAdapter as ConsumerAdapter
import io.reactivex.rxjava3.disposables.Disposable
import io.realm.internal.p_2
import java.util.Date
import logging.Logger
import app.ui.common.requireValue
import app.ui.common.toObservable
import hf.d_2 as CallbackSource
import hf.f_2 as TransformedSource
import theme.StringResources
import ui.details.EmptyItem as EmptyValuesRow
import ui.details.EmptyValue as FooterItem
import ui.details.PeriodHeader
import ui.details.TitledValue
import app.dialog.model.DialogModel
import androidx.databinding.r
import androidx.databinding.s

/**
 * Callbacks of the account statement screen, selected by [kind].
 */
class StatementViewModelAction(
        private val viewModel: AccountStatementViewModel,
        private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 3 run the same code: the Disposable is ignored and true is passed to
            // loading.r.
            0 -> {
                val disposable = p1 as Disposable?
                viewModel.state.contentState.loading.r(true)
                Unit
            }
            1 -> {
                val filters = p1 as AccountStatementFiltersDO
                val selectedCount = filters.items.count { it.selected }
                // The count is shown only for a partial selection: 2 of 5 selected gives " (2)",
                // while none, all 5 or an empty list give an empty string.
                if (selectedCount != 0 && selectedCount != filters.items.size) {
                    viewModel.state.filtersCount.s(" ($selectedCount)")
                } else {
                    viewModel.state.filtersCount.s("")
                }
                Unit
            }
            2 -> {
                val accountId = p1 as String
                val statementProvider: AccountDataSource = viewModel.accountRepository
                val fromDate = viewModel.dateFormatter.format(viewModel.state.from.requireValue())
                val toDate = viewModel.dateFormatter.format(viewModel.state.to.requireValue())
                // Statement request for the selected period; loading starts on subscription.
                val session = (statementProvider.session as SessionManager).getAccessTokenSingle()
                // The chain runs access token, then HistoryRequest for the account and the
                // formatted from and to dates, then ErrorMapper. Subscription is moved to the io
                // scheduler before the kind 3 consumer is attached.
                val request = TransformedSource(
                        session,
                        FunctionAdapter(HistoryRequest(statementProvider, accountId, fromDate, toDate, 0), 25),
                        0
                )
                val statementSource = TransformedSource(
                        request,
                        FunctionAdapter(ErrorMapper(statementProvider, 4), 26),
                        3
                )
                return CallbackSource(
                        statementSource.subscribeOn(viewModel.schedulers.ioScheduler()),
                        ConsumerAdapter(StatementViewModelAction(viewModel, 3), 27),
                        1
                )
            }
            3 -> {
                val disposable = p1 as Disposable?
                viewModel.state.contentState.loading.r(true)
                Unit
            }
            4 -> {
                val pair = p1 as Pair<*, *>
                val filters = pair.first as AccountStatementFiltersDO
                val statement = pair.second as AccountStatementDO
                val formatter = viewModel.statementMapper
                val period = viewModel.state.dateRange.requireValue()
                // Rows: period header, opening balance, selected values, closing balance, footer.
                val rows = ArrayList<Any>()
                // An empty selection means no filtering: with selected ids [a] and values a and b,
                // only a is listed, and with none selected both are listed.
                val selectedIds = filters.items.filter { it.selected }.map { it.id }
                rows.add(PeriodHeader(period))
                val strings = formatter.strings as StringResources
                val currencyFormatter = formatter.currencyFormatter
                // Balance rows pass true as the third TitledValue argument, and value rows pass
                // false.
                rows.add(
                        TitledValue(
                                strings.getString(2132017191),
                                currencyFormatter.formatAmount(statement.openingBalance),
                                true
                        )
                )
                val values = if (selectedIds.isNotEmpty()) {
                    statement.values.filter { selectedIds.contains(it.id) }
                } else {
                    statement.values
                }
                // If the filter keeps no values, one EmptyValuesRow stands between the two balance
                // rows.
                if (values.isEmpty()) {
                    rows.add(EmptyValuesRow)
                } else {
                    for (value in values) {
                        rows.add(TitledValue(value.name, currencyFormatter.formatAmount(value.total), false))
                    }
                }
                rows.add(
                        TitledValue(
                                strings.getString(2132017189),
                                currencyFormatter.formatAmount(statement.closingBalance),
                                true
                        )
                )
                rows.add(FooterItem)
                // The list is returned rather than stored; kind 5 is the branch that hands rows to
                // items.
                return rows
            }
            // Passes false to loading.r, DialogModel.MINIMAL to error and the finished rows to
            // items.
            5 -> {
                val items = p1 as List<*>
                viewModel.state.contentState.loading.r(false)
                viewModel.state.contentState.error.s(DialogModel.MINIMAL)
                @Suppress("UNCHECKED_CAST")
                viewModel.state.contentState.items.s(items as List<Any>)
                Unit
            }
            6 -> {
                val error = p1 as Throwable
                // The error goes to p_2.y together with the error field, and it is also logged.
                viewModel.state.contentState.loading.r(false)
                p_2.y(error, error, viewModel.state.contentState.error)
                Logger.instance.e(error, "AccountStatementViewModel loading error")
                Unit
            }
            else -> {
                val filters = p1 as AccountStatementFiltersDO
                viewModel.state.filters.s(filters)
                // startWithItem makes the passed filters the first emission, ahead of anything
                // toObservable emits.
                return viewModel.state.filters.toObservable().startWithItem(filters)
            }
        }
    }
}
