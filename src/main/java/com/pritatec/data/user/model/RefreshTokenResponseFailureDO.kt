/*
 * Internal wire shape of a two-factor challenge, which the deserializer tries second.
 */
package com.pritatec.data.user.model

import app.session.AuthMethod

internal data class RefreshTokenResponseFailureDO(
        val challenge: String,
        val authenticationMethods: List<AuthMethod>,
        val challengeId: String
)
