/*
 * Pairs a group step's progress with its next-button state, printed compactly.
 */
package com.pritatec.suitability.ui.group

data class GroupState(val stepInfo: StepProgress, val nextState: NextButtonState) {

    override fun toString(): String = "State(step=$stepInfo, next=$nextState)"
}
