/*
 * Wraps a single refresh token string in an immutable value type.
 */
package com.pritatec.data.user.model.body

data class RefreshTokenCredentials(
    val refreshToken: String
)
