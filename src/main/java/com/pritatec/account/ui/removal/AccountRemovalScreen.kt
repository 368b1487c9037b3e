package com.pritatec.account.ui.removal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.ui.compose.ComposeLambda2

/**
 * The account removal screen of [activity]: kind 17 of the shared screen lambdas, whose action
 * opens the account removal dialog.
 */
@Composable
internal fun AccountRemovalScreen(activity: AccountRemovalActivity) {
    val content = remember(activity) { ComposeLambda2(activity, 17) }
    content(currentComposer, 0)
}
