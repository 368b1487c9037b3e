/*
 * Holds a profit summary between two dates with a period label, an average amount and time
 * distribution entries; Parcelize generates its Parcelable code, and Keep protects it from
 * shrinking.
 */
package com.pritatec.data.account.model.investment

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.account.model.distribution.time.TimeDistributionDO
import com.pritatec.data.common.model.Currency
import kotlinx.parcelize.Parcelize
import java.util.Date

@Keep
@Parcelize
data class MonthlyProfitDO(
    val dateFrom: Date,
    val dateTo: Date,
    val distributionPeriod: String,
    val average: Currency,
    val distribution: List<TimeDistributionDO>
) : Parcelable
