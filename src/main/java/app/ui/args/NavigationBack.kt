package app.ui.args

import androidx.navigation.NavController

/** Goes back one destination (popBackStack), as the sell-confirmation steps call it. */
internal fun NavController.goBack(): Boolean = popBackStack()
