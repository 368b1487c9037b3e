/*
 * Turns a strategy creation model into the ordered rows of the editing screen. Each optional
 * section becomes an InfoItem only when its model data is present. Amounts pass through the
 * currency formatter, and labels are read from string resources. Absent sections yield null and
 * are dropped when the list is built.
 */
package app.di

import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import app.pritatec.support.CurrencyFormatter
import theme.ResourceStringProvider
import theme.StringResources

class StrategyItemsMapper(
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
) : ItemsMapper {

    fun buildItems(model: DradaNorCreationModel): List<app.di.DiversificationScoreUiState> {
        // Casts strings to ResourceStringProvider, so any other StringResources throws
        // ClassCastException.
        val provider = strings as ResourceStringProvider
        val nameItem = model.name
            ?.let { name -> app.di.InfoItem(app.di.StrategyField.NAME, provider.getString(R.string.Investing_AutoInvest_Edit_Name_Label), name.value) }

        val targetItem = model.target?.value?.let { target ->
            app.di.InfoItem(app.di.StrategyField.TARGET, provider.getString(R.string.Investing_AutoInvest_Edit_Target_Label), currencyFormatter.formatCurrencyAmount(target))
        }

        val investPerNotesItem = model.investmentPerLoan?.run {
            // When investment-per-loan data is present, both note bounds must be set; a null bound
            // throws IllegalArgumentException.
            val amountFrom = currencyFormatter.formatCurrencyAmount(requireNotNull(notesFrom))
            val amountTo = currencyFormatter.formatCurrencyAmount(requireNotNull(notesTo))
            app.di.InfoItem(app.di.StrategyField.AMOUNT_PER_LOAN, provider.getString(R.string.Common_Notes_Uppercase), "$amountFrom – $amountTo")
        }

        val investPerClaimsItem = model.run {
            val claimsPerLoan = investmentPerLoan
            // The claims row also requires claimsAvailable, so the notes row can appear without a
            // claims row.
            if (claimsPerLoan != null && claimsAvailable) {
                val amountFrom = currencyFormatter.formatCurrencyAmount(requireNotNull(claimsPerLoan.claimsFrom))
                val amountTo = currencyFormatter.formatCurrencyAmount(requireNotNull(claimsPerLoan.claimsTo))
                app.di.InfoItem(app.di.StrategyField.INVESTMENT_AMOUNT, provider.getString(R.string.Common_Claims_Uppercase), "$amountFrom – $amountTo")
            } else {
                null
            }
        }

        // Only an explicit LCs.Item selection produces a row, and its text formats the number of
        // chosen companies.
        val lcsItem = model.lenderCompanies
            .let { selection -> selection as? DradaNorCreationModel.LCs.Item ?: return@let null }
            ?.run { app.di.InfoItem(app.di.StrategyField.ADVANCED_FILTERS, provider.getString(R.string.Investing_AutoInvest_StrategyPage_LenderCompanies_Title), String.format(provider.getString(R.string.Investing_AutoInvest_StrategyPage_LenderCompanies_Text), value.size)) }

        val interestAndTermItem = model.interestAndTerm?.run {
            // Missing bounds fall back to the config limits, marked as open-ended, and then to ∞.
            // For example, interestFrom 5, interestTo null and a config max of 20 give "5% –
            // 20%+". Likewise, termFrom 3, termTo null and a termMax of 60.0 give "3 – 60+" before
            // the months label.
            val minInterestRate = interestFrom ?: config?.investmentRateMin
            val maxInterestRate = interestTo?.let { "$it%" } ?: config?.investmentRateMax?.let { "$it%+" } ?: "∞"
            val minTerm = termFrom ?: config?.termMin?.toInt()
            val maxTerm = termTo ?: config?.termMax?.let { "${it.toInt()}+" } ?: "∞"
            app.di.InfoItem(app.di.StrategyField.INTERESTS_AND_TERMS, provider.getString(R.string.Investing_AutoInvest_Edit_InterestAndTerm_Title), "$minInterestRate% – $maxInterestRate, $minTerm – $maxTerm ${provider.getString(R.string.Common_Months)}")
        }

        // Row order is fixed: DefaultSpec and AlternateSpec come first, and the diversification
        // row is always last.
        return listOfNotNull(
            DefaultSpec,
            AlternateSpec,
            nameItem,
            targetItem,
            investPerNotesItem,
            investPerClaimsItem,
            lcsItem,
            interestAndTermItem,
            app.di.DiversificationItem(provider.getString(R.string.Investing_AutoInvest_Edit_Diversification_Title), model.diversificationIsOn)
        )
    }
}
