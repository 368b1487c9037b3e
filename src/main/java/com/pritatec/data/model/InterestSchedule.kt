/*
 * Lists how often interest is paid; each constant is encoded by its lowercase SerialName, not its
 * Kotlin name.
 */
package com.pritatec.data.model

import kotlinx.serialization.Serializable as KotlinSerializable
import java.io.Serializable
import kotlinx.serialization.SerialName

@KotlinSerializable
enum class InterestSchedule: Serializable {
    @SerialName("quarterly") QUARTERLY,
    @SerialName("monthly") MONTHLY,
    @SerialName("semi_annual") SEMI_ANNUAL,
    @SerialName("annual") ANNUAL,
    /**
     * Only the literal "unknown" decodes here; kotlinx rejects any other unlisted string by
     * default.
     */
    @SerialName("unknown") UNKNOWN
}
