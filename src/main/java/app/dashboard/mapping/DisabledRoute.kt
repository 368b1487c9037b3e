/*
 * Navigation route holding the InfoModel that explains a disabled state; equality and hash follow
 * reason alone, so equal reasons give equal routes.
 */
package app.dashboard.mapping

import navigation.Route
import ui.info.InfoModel

class DisabledRoute(
    val reason: InfoModel
) : Route() {

    override fun equals(other: Any?) = this === other || (other is DisabledRoute
            && reason == other.reason)

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString() = "Disabled(reason=$reason)"
}
