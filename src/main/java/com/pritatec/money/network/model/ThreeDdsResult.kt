package com.pritatec.money.network.model

import kotlinx.serialization.Serializable

/**
 * Represents the possible 3DS verification results.
 */
@Serializable
enum class ThreeDdsResult {
    /**
     * Serializable enum: constant names are the serialized values, so renaming changes decoding.
     */
    THREE_DS_DDC,

    THREE_DS_CHALLENGE,

    SUCCESS,

    FAILURE
}
