/*
 * Models a token refresh result as either new tokens (Success) or a two-factor challenge
 * (Failure). Jackson builds it through RefreshTokenResponseDeserializer instead of binding the
 * sealed class directly.
 */
package com.pritatec.data.user.model

import app.session.AuthMethod
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(using = RefreshTokenResponseDeserializer::class)
sealed class RefreshTokenResponseDO {
    data class Success(
            val accessToken: String,
            val refreshToken: String,
            val twoFactorAuthenticationRequired: Boolean
    ) : RefreshTokenResponseDO()

    data class Failure(
            val challenge: String,
            val authenticationMethods: List<AuthMethod>,
            val challengeId: String
    ) : RefreshTokenResponseDO()
}
