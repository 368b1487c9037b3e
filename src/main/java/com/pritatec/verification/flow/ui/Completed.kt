/*
 * Marks the verification flow as finished, carrying where the user goes next.
 */
package com.pritatec.verification.flow.ui

import app.verification.flow.VerificationFlowDestination

data class Completed(
    val redirect: VerificationFlowArgs.Redirect
) : VerificationFlowDestination()
