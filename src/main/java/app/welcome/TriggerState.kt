package app.welcome

import app.dispatch4.TaggedAdapter

data class TriggerState(
    val tutorialTrigger: TaggedAdapter,
    val pinUserTrigger: TaggedAdapter,
    val updateTrigger: TaggedAdapter,
    val suicideTrigger: TaggedAdapter
) {

    /**
     * Prints the label State rather than TriggerState, with fields in constructor order.
     */
    override fun toString(): String =
        "State(tutorialTrigger=" + tutorialTrigger + ", pinUserTrigger=" + pinUserTrigger +
            ", updateTrigger=" + updateTrigger + ", suicideTrigger=" + suicideTrigger + ")"

}
