/*
 * Holds ETF product settings decoded with kotlinx serialization and also Java-serializable; the
 * nullable risk level becomes a suitability value, using 0 when absent.
 */
package com.pritatec.product.config

import app.suitability.SuitabilityRiskLevel
import com.pritatec.data.common.model.Currency
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EtfConfig(
  private val etfPortfolioActivated: Boolean?,
  val etfBlocked: Boolean,
  private val etfRiskLevel: Int?,
  val minBuyAmount : Currency
) : java.io.Serializable {
  // Derived from the risk level; serialized only when it differs from this value
  val suitability: SuitabilityRiskLevel = SuitabilityRiskLevel(
    etfRiskLevel != null,
    etfRiskLevel ?: 0
  )
  /**
   * A null activation flag means maintenance, so exactly one of these three getters is true for
   * any flag value.
   */
  val maintenance: Boolean get() = etfPortfolioActivated == null
  val alreadyInvested: Boolean get() = etfPortfolioActivated == true
  val neverInvested: Boolean get() = etfPortfolioActivated == false
}
