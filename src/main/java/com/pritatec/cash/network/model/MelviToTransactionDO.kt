/*
 * Models one deposit or withdrawal that can be handled by kotlinx.serialization and by Java
 * serialization; the time arrives as a wrapped value under the JSON key tradingTime and is exposed
 * as a plain Instant.
 */
package com.pritatec.cash.network.model

import kotlinx.datetime.Instant
import androidx.annotation.Keep
import com.pritatec.data.common.model.InstantSerializable
import com.pritatec.data.common.model.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MelviToTransactionDO(
    val documentId: String,
    val documentEndpoint: String,
    @Serializable(with = InstantSerializer::class)
    @SerialName("tradingTime")
    private val tradingTimeSerializable: InstantSerializable,
    val transactionType: Type,
) : java.io.Serializable {
    @Serializable
    @Keep
    enum class Type : java.io.Serializable {
        DEPOSIT,
        /**
         * JSON uses the name "WITHDRAWAL" for this constant.
         */
        @SerialName("WITHDRAWAL") WITHDRAW
    }

    val tradingTime: Instant get() = tradingTimeSerializable.value
}
