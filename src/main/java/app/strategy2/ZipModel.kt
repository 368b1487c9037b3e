/*
 * Holds the strategy, custom parameters, primary filters and lender companies that ZipFunction
 * type 0 combines for TaskCallable.
 */
package app.strategy2

import com.pritatec.data.invest.model.CustomStrategiesParams
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.PrimaryFiltersDO
import com.pritatec.data.invest.model.StrategyPortfolioDO

data class ZipModel(val strategy: StrategyPortfolioDO, val customParams: CustomStrategiesParams, val filters: PrimaryFiltersDO, val lcs: List<LenderCompanyDO>)
