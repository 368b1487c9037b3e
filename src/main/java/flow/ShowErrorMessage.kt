package flow

import app.verification.flow.VerificationFlowDestination

/** The verification flow shows an error message: the step (a company account) can't be taken in the app. */
object ShowErrorMessage : VerificationFlowDestination()
