package dradanor.creation

import com.pritatec.invest.strategy.network.model.automated.InputLimitConfig

// The configured interest and term bounds under the names the creation screen reads them by.
val InputLimitConfig.minInterestRate: Double get() = investmentRateMin.toDouble()

val InputLimitConfig.maxInterestRate: Double get() = investmentRateMax.toDouble()

val InputLimitConfig.minTerm: Double get() = termMin.toDouble()

val InputLimitConfig.maxTerm: Double get() = termMax.toDouble()
