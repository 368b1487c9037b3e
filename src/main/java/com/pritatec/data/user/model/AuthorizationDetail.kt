/*
 * Holds one authorized flag, serializable by kotlinx.serialization and Java serialization.
 */
package com.pritatec.data.user.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizationDetail(
    val authorized: Boolean,
) : java.io.Serializable
