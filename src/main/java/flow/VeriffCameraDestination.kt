package flow

import app.verification.flow.VerificationFlowDestination

/** The identity check with the ID-verification SDK's camera. */
object VeriffCameraDestination : VerificationFlowDestination()
