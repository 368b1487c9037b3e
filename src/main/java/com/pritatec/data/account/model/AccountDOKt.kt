/*
 * True only when the account's id equals "978"; strategyAvailable reuses this same check.
 */
@file:JvmName("AccountDOKt")

package com.pritatec.data.account.model

fun AccountDO.isEuro(): Boolean = id.isEuro()

fun String.isEuro(): Boolean = this == "978"

val AccountDO.strategyAvailable: Boolean
    get() = isEuro()
