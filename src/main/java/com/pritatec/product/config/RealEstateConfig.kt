package com.pritatec.product.config

import app.suitability.SuitabilityScoreFlags
import com.pritatec.data.common.model.Currency
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Null warning flag means no suitability constraints to solve; true marks them met, while false
 * leaves them unmet.
 */
@Keep
@Serializable
data class RealEstateConfig(
  val minBuyAmount: Currency,
  private val investmentWarningDisplayed: Boolean?,
  val hasInvested: Boolean
) : java.io.Serializable {
  // Derived from the warning flag; serialized only when it differs from this value
  val suitability: SuitabilityScoreFlags = SuitabilityScoreFlags(
    investmentWarningDisplayed != null,
    investmentWarningDisplayed == true
  )
}
