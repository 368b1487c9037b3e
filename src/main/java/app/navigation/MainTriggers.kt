/*
 * Data holder for the seven trigger streams that the main screen reacts to. MainViewModel builds
 * it. Its toString labels the output "State" and lists the fields in declaration order.
 */
package app.navigation

import ef.S_2
import ef.Z0_2
import ef.f0_2

/**
 * Holds the observables that trigger the main screen's global events.
 */
data class MainTriggers(
    val signChallengeTrigger: Z0_2,
    val logoutTrigger: Z0_2,
    val forceUpdateTrigger: Z0_2,
    val suicideTrigger: Z0_2,
    val generalErrorTrigger: f0_2,
    val restartTrigger: S_2,
    val accountRemovalTrigger: Z0_2,
) {
    override fun toString(): String =
        "State(signChallengeTrigger=$signChallengeTrigger, logoutTrigger=$logoutTrigger, " +
            "forceUpdateTrigger=$forceUpdateTrigger, suicideTrigger=$suicideTrigger, " +
            "generalErrorTrigger=$generalErrorTrigger, restartTrigger=$restartTrigger, " +
            "accountRemovalTrigger=$accountRemovalTrigger)"
}
