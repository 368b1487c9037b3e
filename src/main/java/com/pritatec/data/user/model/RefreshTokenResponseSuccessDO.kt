/*
 * Internal wire shape of refreshed tokens, which the deserializer tries first.
 */
package com.pritatec.data.user.model

internal data class RefreshTokenResponseSuccessDO(
        val accessToken: String,
        val refreshToken: String,
        val twoFactorAuthenticationRequired: Boolean
)
