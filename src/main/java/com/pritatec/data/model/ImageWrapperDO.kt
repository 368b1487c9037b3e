/*
 * Wraps one image URL so it can be serialized either way.
 */
package com.pritatec.data.model

import kotlinx.serialization.Serializable as KotlinSerializable
import androidx.annotation.Keep
import java.io.Serializable

@KotlinSerializable
@Keep
data class ImageWrapperDO(
    val url: String
) : Serializable
