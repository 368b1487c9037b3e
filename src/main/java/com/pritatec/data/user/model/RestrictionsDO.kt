/*
 * Holds a user's permission flags, with one AuthorizationDetail for each action: investing,
 * editing, starting strategies, placing bond or real estate orders, withdrawals, deposits and
 * currency exchange. Implementing java.io.Serializable also makes it usable with Java object
 * serialization.
 */
package com.pritatec.data.user.model

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so kotlinx decoding throws MissingFieldException if any of the
 * nineteen keys is absent from the input.
 */
@Serializable
data class RestrictionsDO(
    val allowedCustomAutomatedStrategiesInvest: AuthorizationDetail,
    val allowedCustomAutomatedStrategiesEdit: AuthorizationDetail,
    val allowedCustomAutomatedStrategiesStart: AuthorizationDetail,
    val allowedCustomAutomatedStrategies: AuthorizationDetail,
    val allowedPritatecStrategiesStart: AuthorizationDetail,
    val allowedPritatecStrategiesInvest: AuthorizationDetail,
    val allowedPritatecStrategies: AuthorizationDetail,
    val allowedNoteSeriesInvest: AuthorizationDetail,
    val allowedLoanInvest: AuthorizationDetail,
    val allowedBondsInvest: AuthorizationDetail,
    val allowedRealEstateInvest: AuthorizationDetail,
    val allowedBondsMakeOrder: AuthorizationDetail,
    val allowedRealEstateMakeOrder: AuthorizationDetail,
    val allowedEtfInvest: AuthorizationDetail,
    val allowedWithdraw: AuthorizationDetail,
    val allowedInvest: AuthorizationDetail,
    val allowedMelviToInvest: AuthorizationDetail,
    val allowedDeposit: AuthorizationDetail,
    val allowedCurrencyExchange: AuthorizationDetail,
) : java.io.Serializable
