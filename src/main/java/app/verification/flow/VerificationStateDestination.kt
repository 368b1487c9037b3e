package app.verification.flow

/**
 * State of the verification flow screen: pending, showing a step, or failed.
 */
abstract class VerificationStateDestination
