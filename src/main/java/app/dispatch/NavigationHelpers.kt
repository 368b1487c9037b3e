package app.dispatch

import androidx.navigation.NavController

/** Navigation by an action id, for the data-binding classes (see [app.dispatch.navigateTo]). */
object NavigationHelpers {

    @JvmStatic
    fun navigateTo(actionId: Int, message: String, controller: NavController) =
        app.dispatch.navigateTo(actionId, message, controller)
}
