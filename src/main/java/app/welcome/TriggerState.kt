/*
 * Groups the four one-shot triggers that WelcomeNavigationAction consumes; only the update trigger
 * carries a value, a Boolean. toString prints them as State(...).
 */
package app.welcome

import optional.OptionalTrigger

data class TriggerState(
    val tutorialTrigger: OptionalTrigger<Unit>,
    val pinUserTrigger: OptionalTrigger<Unit>,
    val updateTrigger: OptionalTrigger<Boolean>,
    val suicideTrigger: OptionalTrigger<Unit>
) {

    override fun toString(): String =
        "State(tutorialTrigger=" + tutorialTrigger + ", pinUserTrigger=" + pinUserTrigger +
            ", updateTrigger=" + updateTrigger + ", suicideTrigger=" + suicideTrigger + ")"

}
