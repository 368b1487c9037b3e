/*
 * Carries only a CVC and identity as a `SessionRequest`.
 */
package garsavex.request

data class CvcSessionRequest(
  val cvc: String,
  val identity: String
) : SessionRequest
