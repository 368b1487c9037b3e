/*
 * Immutable pair of a public key string and an authentication method name.
 */
package com.pritatec.data.user.model.body

data class PublicKeyCredentials(
    val publicKey: String,
    val authenticationMethod: String
)
