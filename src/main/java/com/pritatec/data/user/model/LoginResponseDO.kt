/*
 * Holds the access and refresh tokens from a login, plus optional two-factor details.
 */
package com.pritatec.data.user.model

data class LoginResponseDO(
        val accessToken: String,
        val refreshToken: String,
        val twoFactorAuthenticationRequired: Boolean? = false,
        val twoFactorAuthentication: TwoFactorAuthenticationDO?
)
