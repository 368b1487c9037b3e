/*
 * Holds MelviTo product settings decoded with kotlinx serialization; its nullable activation flag
 * yields three mutually exclusive states, and the deposit and withdrawal minimums are fixed.
 */
package com.pritatec.product.config

import com.pritatec.data.common.model.Currency
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MelviToConfig(
  private val isMelviToActivated: Boolean?,
  val isMelviToAvailable: Boolean,
  val promoYield: Double,
  val currentYield: Double?
) : java.io.Serializable {
  val maintenance: Boolean get() = isMelviToActivated == null
  val alreadyInvested: Boolean get() = isMelviToActivated == true
  val neverInvested: Boolean get() = isMelviToActivated == false
  /**
   * Each read builds a new Currency, and both minimums are 1.0 EUR whatever was decoded.
   */
  val minDepositAmount: Currency get() = Currency(1.0, "EUR")
  val minWithdrawAmount: Currency get() = Currency(1.0, "EUR")
}
