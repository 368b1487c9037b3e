/*
 * Builds the display-ready case content from three inputs: the table row for the case, the company
 * record and the updates response. All whole amounts in the updates use the currency of the table
 * row's total. Ranges are joined by two helpers that accept a missing bound. The first update of
 * the first year group is treated as the latest. That update supplies the status text and the
 * last-update date. It also decides whether the updates screen arguments exist at all.
 */
package com.pritatec.problem.payments.overdue.ui.cases

import com.pritatec.data.model.OverdueCaseDO
import com.pritatec.data.model.OverdueCaseUpdatesDO
import com.pritatec.data.model.OverdueTableDO
import com.pritatec.data.model.StatusType
import com.pritatec.data.model.getDescriptionStringResource
import com.pritatec.data.model.getStatusStringResource
import com.pritatec.data.model.getStringFromResources
import com.pritatec.problem.payments.R
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesArgs
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesUiState
import com.pritatec.problem.payments.overdue.ui.updates.Details
import com.pritatec.problem.payments.overdue.ui.updates.UpdateItem
import com.pritatec.problem.payments.overdue.ui.updates.YearItem
import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter
import theme.StringResources
import kotlin.math.roundToInt

/**
 * There are two date formatters: formatter gives the case's last-update date, and
 * monthDayFormatter gives the date of each entry in the update list.
 */
internal class OverdueCaseMapperImpl(
    private val currencyFormatter: CurrencyFormatter,
    private val strings: StringResources,
    private val formatter: DateFormatter,
    private val monthDayFormatter: DateFormatter,
) : OverdueCaseMapper {

    /**
     * The result always has isRefreshing set to false, so a new mapping clears any refresh flag
     * shown before.
     */
    override fun mapCase(
        lenderCompanyId: String,
        tableCaseResponse: OverdueTableDO.Case,
        caseCompany: OverdueCaseDO.Company,
        caseUpdatesResponse: OverdueCaseUpdatesDO
    ): OverdueCaseContent {
        val currency = tableCaseResponse.totalAmount.currency
        // Groups are taken in the order the response gives them.
        val itemsFamily = caseUpdatesResponse.items.firstOrNull()

        // This is null when the response has no groups or its first group has no updates;
        // lastUpdate is then null as well.
        val updateItem = itemsFamily?.updateItems?.firstOrNull()
        val lastUpdate = updateItem?.date?.let { formatter.formatLocalDate(date = it) }

        // All of the update-list mapping runs only when a latest update exists; otherwise args is
        // null.
        val caseUpdatesArgs = updateItem?.let { latestUpdate ->
            val mappedItemsFamily = caseUpdatesResponse.items.map { itemsFamily ->
                val updateItems =
                    itemsFamily.updateItems.map { updateItem ->
                        val date = monthDayFormatter.formatLocalDate(date = updateItem.date)
                        // A missing remaining amount is formatted as 0.0 in the case currency,
                        // then followed by the remaining label.
                        val title = currencyFormatter
                            .formatWholeAmount(
                                updateItem.remainingAmount ?: 0.0, currency
                            )
                            .plus(" ")
                            .plus(strings.getString(id = R.string.currency_remaining))
                        val description = currencyFormatter
                            .formatWholeAmount(
                                updateItem.recoveredAmount ?: 0.0, currency
                            )
                            .plus(" ")
                            .plus(strings.getString(id = R.string.currency_recovered))
                        // With years "1" and "3" this gives "1–3 " plus the years label; with no
                        // years at all it becomes a separate fallback string with no range.
                        val percentageRecovered = joinRange(
                            updateItem.expectedRecoveryYearFrom, updateItem.expectedRecoveryYearTo
                        )?.plus(" ")?.plus(strings.getString(id = R.string.currency_percentage_years))
                            ?: strings.getString(id = R.string.currency_percentage_years_ago)
                        // From 12.4 and 57.6 this gives "12–58% " plus the remaining label; with
                        // no bounds it becomes the fallback string.
                        val percentageRemaining = formatPercentRange(
                            updateItem.expectedRecoveryFrom, updateItem.expectedRecoveryTo
                        )?.plus(" ")?.plus(strings.getString(id = R.string.currency_percentage_remaining))
                            ?: strings.getString(id = R.string.currency_percentage_remaining_ago)
                        // Details is null for updates with TEMPORARY_PAYMENT_DISRUPTION status, so
                        // those entries carry only their date and HTML text.
                        val details = Details(
                            recoveredAmount = description,
                            remainingAmount = title,
                            expectedRecoveryPercent = percentageRemaining,
                            expectedRecoveryTime = percentageRecovered,
                            isRecoveredAmountIncreased = updateItem.isRecoveredAmountIncreased,
                            isRemainingAmountIncreased = updateItem.isRemainingAmountIncreased,
                            isExpectedRecoveryToIncreased = updateItem.isExpectedRecoveryToIncreased,
                            isExpectedRecoveryYearToIncreased = updateItem.isExpectedRecoveryYearToIncreased
                        ).takeIf { updateItem.status != StatusType.TEMPORARY_PAYMENT_DISRUPTION }
                        UpdateItem(
                            date = date,
                            details = details,
                            descriptionHtml = updateItem.descriptionHtml
                        )
                    }
                YearItem(
                    items = updateItems,
                    year = itemsFamily.year
                )
            }
            // The status comes from the latest update only; a substatus, when present, is appended
            // after " - ".
            val status = strings.getString(id = latestUpdate.status.getStatusStringResource())
            val statusDescription = latestUpdate.substatus?.let {
                status.plus(" - ").plus(
                    strings.getString(
                        id = it.getStringFromResources()
                    )
                )
            } ?: status
            // The description follows the latest update's status and ignores its substatus.
            val updates = strings.getString(
                id = latestUpdate.status.getDescriptionStringResource()
            )
            val updatesUiState = CaseUpdatesUiState(
                lenderCompanyName = tableCaseResponse.lenderCompanyTitle,
                status = statusDescription,
                description = updates,
                years = mappedItemsFamily
            )
            CaseUpdatesArgs(uiState = updatesUiState)
        }
        // The header amounts use formatCurrencyAmount with each amount's own currency, not the
        // whole-amount formatting used in the update list.
        val totalAmount = currencyFormatter.formatCurrencyAmount(currency = tableCaseResponse.totalAmount)
        val recoveredAmount =
            currencyFormatter.formatCurrencyAmount(tableCaseResponse.recoveredAmount)
        val overdueAmount =
            currencyFormatter.formatCurrencyAmount(tableCaseResponse.inRecoveryAmount)
        // The expected percent and the time fall back to fixed strings only when both of their
        // bounds are missing.
        return OverdueCaseContent(
            isRefreshing = false,
            companyName = tableCaseResponse.lenderCompanyTitle,
            companyGroupName = tableCaseResponse.lenderCompanySubtitle,
            totalAmount = totalAmount,
            recoveredAmount = recoveredAmount,
            overdueAmount = overdueAmount,
            recoveredPercent = CurrencyFormatter.formatPercent(value = tableCaseResponse.recoveredPercent),
            recoveredPercentExpected = formatPercentRange(
                caseCompany.expectedRecoveryFrom, caseCompany.expectedRecoveryTo
            ) ?: strings.getString(id = 2132018406),
            time = joinRange(
                caseCompany.expectedRecoveryYearFrom, caseCompany.expectedRecoveryYearTo
            ) ?: strings.getString(id = 2132018408),
            lastUpdate = lastUpdate,
            args = caseUpdatesArgs
        )
    }

    private companion object {

        /**
         * Both values present gives "from–to" with an en dash, so "3" and "5" give "3–5"; a single
         * value is returned alone, and none gives null.
         */
        fun joinRange(from: String?, to: String?): String? {
            return when {
                from == null && to == null -> null
                from != null && to != null -> "$from–$to"
                from != null -> from
                else -> to
            }
        }

        /**
         * Each bound is rounded with roundToInt, which rounds halves up, so 12.5 becomes 13; the
         * percent sign appears once, at the end. A NaN bound makes roundToInt throw.
         */
        fun formatPercentRange(from: Double?, to: Double?): String? {
            val fromText = from?.roundToInt()?.toString()
            val toText = to?.roundToInt()?.toString()
            return when {
                fromText == null && toText == null -> null
                fromText != null && toText != null -> "$fromText–$toText%"
                fromText != null -> "$fromText%"
                else -> "$toText%"
            }
        }
    }
}
