/*
 * Extends UserDO with a claims check and an id label, so id 42 gives "ID 42".
 */
@file:JvmName("UserDOKt")

package com.pritatec.data.user.model

val UserDO.claimsAvailable: Boolean get() = availableFinancialInstruments.contains(FinancialInstrument.CLAIMS)

fun UserDO.id(): String = "ID $id"
