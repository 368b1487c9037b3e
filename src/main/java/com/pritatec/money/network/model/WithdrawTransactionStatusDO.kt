/*
 * An immutable value holding one transaction status string, with generated equality.
 */
package com.pritatec.money.network.model

data class WithdrawTransactionStatusDO(val transactionStatus: String)
