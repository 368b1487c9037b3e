/*
 * Holds the account id for the landing screen. It can be serialized by kotlinx.serialization and
 * by Java serialization.
 */
package com.pritatec.etfs.ui.landing

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TorraNoArgs(
    val accountId: String,
) : java.io.Serializable
