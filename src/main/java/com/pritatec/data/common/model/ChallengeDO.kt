/*
 * Holds a challenge string, its id and the allowed authentication methods, parcelable for passing
 * between Android components.
 */
package com.pritatec.data.common.model

import app.session.AuthMethod

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChallengeDO(
    val challenge: String,

    val authenticationMethods: List<AuthMethod>,

    val challengeId: String
) : Parcelable
