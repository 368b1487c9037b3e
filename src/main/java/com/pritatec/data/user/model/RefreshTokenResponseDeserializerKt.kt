/*
 * Converts each parsed wire shape into the matching RefreshTokenResponseDO case, field by field.
 * The JvmName fixes the facade class name that Java callers see.
 */
@file:JvmName("RefreshTokenResponseDeserializerKt")

package com.pritatec.data.user.model

internal fun RefreshTokenResponseSuccessDO.toRefreshTokenResponse(): RefreshTokenResponseDO.Success =
        RefreshTokenResponseDO.Success(
                accessToken,
                refreshToken,
                twoFactorAuthenticationRequired
        )

internal fun RefreshTokenResponseFailureDO.toRefreshTokenResponse(): RefreshTokenResponseDO.Failure =
        RefreshTokenResponseDO.Failure(
                challenge,
                authenticationMethods,
                challengeId
        )
