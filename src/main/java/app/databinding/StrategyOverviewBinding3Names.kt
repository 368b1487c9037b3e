package app.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.invest.strategy.ui.overview.InvestmentSummaryItem

// The strategy overview header's views and item under the names StrategyOverviewBinding3 reads them by; the views
// follow the constructor order that it shares with StrategyDetailBinding (its noteView and statusView are the base's
// amountLabel and feeView, which the binding names directly).
internal val StrategyDetailBinding.available: TextView get() = titleView
internal val StrategyDetailBinding.availableLabel: TextView get() = nameView
internal val StrategyDetailBinding.date: TextView get() = dateView
internal val StrategyDetailBinding.fee: TextView get() = statusView
internal val StrategyDetailBinding.nameLayout: ConstraintLayout get() = rootLayout
internal val StrategyDetailBinding.total: TextView get() = totalView
internal val StrategyDetailBinding.totalLabel: TextView get() = interestView
internal val StrategyDetailBinding.unavailable: TextView get() = termView
internal val StrategyDetailBinding.unavailableLabel: TextView get() = noteView

// The summary item's amounts under the header's names: the invested total with its investment count, the earned
// amount as the status line, the target as the note, and the progress legend's available, unavailable and pending.
internal val InvestmentSummaryItem.investmentCount: Int get() = totalInvestmentCount
internal val InvestmentSummaryItem.oneTotalLabel: String get() = invested
internal val InvestmentSummaryItem.statusText: String get() = earned
internal val InvestmentSummaryItem.noteText: String get() = target
internal val InvestmentSummaryItem.oneLabel: String get() = available
internal val InvestmentSummaryItem.unavailableText: String get() = unavailable
internal val InvestmentSummaryItem.totalText: String get() = pending
internal val InvestmentSummaryItem.statusModel: StrategyProgressModel get() = model
