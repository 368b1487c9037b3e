package app.verification.flow

/**
 * A verification step the flow can open (residence, tax residence, AML forms, proof of residence,
 * loan terms) or its completion.
 */
abstract class VerificationFlowDestination
