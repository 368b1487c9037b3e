package common

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding6.StatsFragment
import app.chip.AccountType
import app.invest.breakdown2.StatsType
import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.common.model.Currency

/**
 * One page of the loan status pager: the investment status list of the account or strategy [id]
 * on the [tabType] tab, under the argument keys that `StatsFragment` and its view model read.
 */
fun createStatsFragment(
    statsType: StatsType,
    tabType: TextFieldPercentModel.Type,
    id: String,
    currency: String,
    chip: AccountType,
    badDebtAmount: Currency?,
): Fragment = StatsFragment().apply {
    arguments = bundleOf(
        "STATS_TYPE" to statsType,
        "TAB_TYPE" to tabType,
        "PORTFOLIO_ID" to id,
        "CURRENCY" to currency,
        "CHIP_BUTTON_ITEM" to chip,
        "BAD_DEBT_AMOUNT" to badDebtAmount,
    )
}
