/*
 * Immutable value grouping a username, password and device identifier string.
 */
package com.pritatec.data.user.model.body

data class LoginCredentials(
    val username: String,
    val password: String,
    val deviceId: String
)
