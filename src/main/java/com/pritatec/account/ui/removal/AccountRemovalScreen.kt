package com.pritatec.account.ui.removal

import account.AccountRemovalContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dialogs.AccountRemovalDialog

/**
 * The account removal screen of [activity]: kind 17 of the shared screen lambdas, whose action
 * opens the account removal dialog.
 */
@Composable
internal fun AccountRemovalScreen(activity: AccountRemovalActivity) {
    // Shown with a null tag, so it cannot be looked up by tag later.
    val onRemove = remember(activity) { { AccountRemovalDialog().show(activity.supportFragmentManager, null) } }
    AccountRemovalContent.AccountRemoval(onRemove = onRemove)
}
