/*
 * Immutable value grouping a signature, authentication method and challenge id.
 */
package com.pritatec.data.user.model.body

data class ValidateSignatureDO(
    val signature: String,
    val authenticationMethod: String,
    val challengeId: String
)
