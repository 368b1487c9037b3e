package flow

import app.verification.flow.VerificationFlowDestination

/** The verification flow shows a message instead of opening a step (the step is in review: pending). */
object ShowMessage : VerificationFlowDestination()
