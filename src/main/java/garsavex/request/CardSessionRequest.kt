/*
 * Carries full card details and identity as one kind of `SessionRequest`.
 */
package garsavex.request

data class CardSessionRequest(
  val cardNumber: String,
  val cardExpiryDate: CardExpiryDate,
  val cvc: String,
  val identity: String
) : SessionRequest
