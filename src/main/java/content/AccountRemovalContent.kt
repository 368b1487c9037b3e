package content

/**
 * What the money tab opens once the verification step is known: the funds screen
 * (com.pritatec.money.ui.FundsCompletedEvent) or the verification flow
 * (com.pritatec.money.ui.VerificationFlow). ContentState carries one of them.
 */
abstract class AccountRemovalContent
