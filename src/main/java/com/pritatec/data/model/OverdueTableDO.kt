/*
 * Holds overdue-table data as classes usable with both kotlinx serialization and Java
 * serialization: temporary-amount totals plus ongoing and temporary case lists, each case with
 * lender, amounts, country and an optional start date.
 */
package com.pritatec.data.model

import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.common.model.CountryModelSerializer
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.LocalDateSerializable
import com.pritatec.data.common.model.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * The totals are stored as given; nothing here ties them to sums over the case lists.
 */
@Serializable
data class OverdueTableDO(
    val inRecoveryTemporaryAmountTotal: Currency,
    val recoveredTemporaryAmountTotal: Currency,
    val ongoingCases: List<Case>,
    val temporaryCases: List<Case>
) : JavaSerializable {

    /**
     * recoveredPercent is read as supplied, not computed from the amounts.
     */
    @Serializable
    data class Case(
        val lenderCompanyId: String,
        val recoveredAmount: Currency,
        val inRecoveryAmount: Currency,
        val totalAmount: Currency,
        val recoveredPercent: Double,
        @SerialName("lenderGroupName") val lenderCompanyTitle: String,
        @SerialName("lenderCompanyName") val lenderCompanySubtitle: String,
        @Serializable(with = CountryModelSerializer::class) val country: CountryModel,
        @Serializable(with = LocalDateSerializer::class) @SerialName("temporaryCaseSince") val temporaryCaseSinceSerializable: LocalDateSerializable?,
    ) : JavaSerializable {
        /**
         * Unwraps the date, giving null when the serialized field is absent.
         */
        val temporaryCaseSince get() = temporaryCaseSinceSerializable?.value
    }
}
