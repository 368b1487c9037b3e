package com.pritatec.product.config

import app.suitability.SuitabilityFlags
import com.pritatec.data.common.model.Currency
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Null warning flag means no suitability constraints to solve; true marks them met, false leaves
 * them unmet.
 */
@Keep
@Serializable
data class ZalviZa(
  val minBuyAmount: Currency,
  private val investmentWarningDisplayed: Boolean?,
  val hasInvested: Boolean
) : java.io.Serializable {
  // Derived from the warning flag; serialized only when it differs from this value
  val suitability: SuitabilityFlags = SuitabilityFlags(
    investmentWarningDisplayed != null,
    investmentWarningDisplayed == true
  )
}
