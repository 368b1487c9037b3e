package flow

import app.verification.flow.VerificationFlowDestination

/** The identity check again, after the server asked for a new one. */
object VeriffRetryDestination : VerificationFlowDestination()
