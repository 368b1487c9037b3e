/*
 * Wraps the matching InvestmentStatus in an InvestmentStatusModel. The when is exhaustive, so a
 * new portfolio status needs a branch here.
 */
@file:JvmName("InvestPortfolioStatusKt")

package com.pritatec.data.invest.model

import app.investment.status.InvestmentStatus
import app.investment.status.InvestmentStatusModel

fun InvestPortfolioStatus.toInvestmentStatusModel() = when (this) {
    InvestPortfolioStatus.ACTIVE -> InvestmentStatusModel(InvestmentStatus.ACTIVE)
    InvestPortfolioStatus.STOPPED -> InvestmentStatusModel(InvestmentStatus.STOPPED)
}
