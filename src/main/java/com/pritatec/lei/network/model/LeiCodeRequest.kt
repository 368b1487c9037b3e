/*
 * Request body carrying a single LEI code for kotlinx serialization.
 */
package com.pritatec.lei.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LeiCodeRequest(
    val leiCode: String,
)
