package app.deposit.ui2

import com.pritatec.core.ui.progress.StrategyProgressModel

/** The strategy progress split (unavailable, available, cash-out, target) that the cash-out dialog shows. */
typealias CashOutWireModel = StrategyProgressModel
