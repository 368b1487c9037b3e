/*
 * Models overdue-case updates grouped by year as a nested tree that kotlinx.serialization can
 * encode and that also implements java.io.Serializable. The root holds year groups, and each group
 * pairs its own status and optional substatus with a list of dated update entries.
 */
package com.pritatec.data.model

import com.pritatec.data.common.model.LocalDateSerializable
import com.pritatec.data.common.model.LocalDateSerializer
import kotlinx.serialization.SerialName
import java.io.Serializable

/**
 * The items list is a var, so the whole set of year groups can be replaced after construction.
 */
@kotlinx.serialization.Serializable
data class OverdueCaseUpdatesDO(
    var items: List<YearItems>
) : Serializable {

    /**
     * In the serialized form, updateItems appears under the key "items".
     */
    @kotlinx.serialization.Serializable
    data class YearItems(
        @SerialName("items")
        var updateItems: List<UpdateItem>,
        val year: String,
        val status: StatusType,
        val substatus: SubStatusType?
    ) : java.io.Serializable {

        /**
         * The date is encoded through LocalDateSerializer under the key "date", and the HTML text
         * is encoded under "description". The amount, expected-range and increase-flag fields are
         * nullable.
         */
        @kotlinx.serialization.Serializable
        data class UpdateItem(
            @kotlinx.serialization.Serializable(with = LocalDateSerializer::class)
            @SerialName("date")
            val dateSerializable: LocalDateSerializable,
            val recoveredAmount: Double?,
            val remainingAmount: Double?,
            val expectedRecoveryFrom: Double?,
            val expectedRecoveryTo: Double?,
            val expectedRecoveryYearFrom: String?,
            val expectedRecoveryYearTo: String?,
            @SerialName("description")
            val descriptionHtml: String,
            val status: StatusType,
            val substatus: SubStatusType?,
            val isRecoveredAmountIncreased: Boolean?,
            val isRemainingAmountIncreased: Boolean?,
            val isExpectedRecoveryToIncreased: Boolean?,
            val isExpectedRecoveryYearToIncreased: Boolean?
        ) : Serializable {

            // Unwrapped date; not part of the serialized form
            val date get() = dateSerializable.value
        }
    }
}
