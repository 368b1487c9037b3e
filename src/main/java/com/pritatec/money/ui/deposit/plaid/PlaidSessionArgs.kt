/*
 * Carries the fetched link token into the Plaid link configuration.
 */
package com.pritatec.money.ui.deposit.plaid

data class PlaidSessionArgs(val token: String)
