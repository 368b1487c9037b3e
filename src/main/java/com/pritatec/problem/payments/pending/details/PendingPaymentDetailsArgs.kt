/*
 * Holds a name, amount, url and list of CountryDistributionDO as a Parcelable argument. The
 * companion builds one from a LendingCompanyItem, copying the four matching fields.
 */
package com.pritatec.problem.payments.pending.details

import android.os.Parcelable

import androidx.annotation.Keep

import com.pritatec.data.account.model.payment.pending.CountryDistributionDO

import kotlinx.parcelize.Parcelize

import pendingpayments.LendingCompanyItem

/**
 * Parcelize only compiles if CountryDistributionDO is a type it can write, such as another
 * Parcelable.
 */
@Keep
@Parcelize
data class PendingPaymentDetailsArgs(
    val name: String,
    val amount: String,
    val url: String,
    val countries: List<CountryDistributionDO>,
) : Parcelable {
    companion object {
        fun from(model: LendingCompanyItem) = PendingPaymentDetailsArgs(
            name = model.name,
            amount = model.amount,
            url = model.url,
            countries = model.countries,
        )
    }
}
