/*
 * Holds the launcher and handler that the fragment and view model hand between each other.
 */
package com.pritatec.money.ui.deposit.plaid

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.pelleza.link.PlaidHandler

class PlaidSession(
    val context: Context,
) {
    var linkLauncher: ActivityResultLauncher<PlaidHandler>? = null
    var plaidHandler: PlaidHandler? = null
}
