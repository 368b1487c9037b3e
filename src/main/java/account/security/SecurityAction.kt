package account.security

import io.reactivex.rxjava3.functions.Action
import logging.Logger

/**
 * The security view model's completion actions, chosen by [kind]: 2 ends the user fetch's loading
 * (SecurityCallback kind 1 starts it); any other kind follows the logout that sendSmsCode runs, whose
 * errors were already turned into completion, and only records that it ended.
 */
class SecurityAction(val viewModel: SecuritySettingsViewModel, val kind: Int) : Action {
    override fun run() {
        when (kind) {
            2 -> viewModel.uiState.contentState.loading.set(false)
            else -> Logger.log("SecurityViewModel logout finished")
        }
    }
}
