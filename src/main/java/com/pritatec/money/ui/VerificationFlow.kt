/*
 * A content variant carrying the arguments needed to open the verification flow.
 */
package com.pritatec.money.ui

import com.pritatec.verification.flow.ui.VerificationFlowArgs
import content.AccountRemovalContent

internal data class VerificationFlow(val args: VerificationFlowArgs) : AccountRemovalContent()
