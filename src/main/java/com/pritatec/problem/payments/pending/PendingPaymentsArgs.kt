/*
 * Wraps an account id string as a Parcelable that shrinkers keep intact.
 */
package com.pritatec.problem.payments.pending

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class PendingPaymentsArgs(val accountId: String) : Parcelable
