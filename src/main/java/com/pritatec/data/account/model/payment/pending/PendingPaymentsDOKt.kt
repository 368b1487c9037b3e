/*
 * Counts lender groups on PendingPaymentsDO, recomputed on each access.
 */
@file:JvmName("PendingPaymentsDOKt")

package com.pritatec.data.account.model.payment.pending

val PendingPaymentsDO.loCount: Int
    get() = lenderStatistics.lenderGroups.size
