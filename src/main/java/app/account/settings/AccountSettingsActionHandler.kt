/*
 * Turns the stages of one user load into screen state, chosen by the requestId fixed at
 * construction. A requestId of 0 switches loading on, 1 stores the loaded user and rebuilds the
 * settings list, and any other value records a failure. The single argument's expected type
 * depends on that stage. The handler writes into the owner's shared state object, which the
 * settings screen renders.
 */
package app.account.settings

import app.dialog.model.ContentStatus
import logging.Logger
import com.pritatec.data.user.model.LegalType
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.id
import io.realm.internal.p_2

class AccountSettingsActionHandler(
    val owner: AccountSettingsViewModel,
    val requestId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (requestId) {
            0 -> owner.state.contentState.loading.set(true)
            1 -> {
                // The cast throws ClassCastException unless stage 1 receives a UserDO.
                val userDO = p1 as UserDO
                owner.state.contentState.error.set(ContentStatus.CONTENT)
                owner.state.user.set(userDO)
                owner.state.contentState.items.set(
                    mutableListOf<DashboardModel>().apply {
                        // Accounts of LegalType.LEGAL show fullName and all others show name. The
                        // headerId is what a header tap later hands to the adapter's id click
                        // handler.
                        add(
                            HeaderItem(
                                headerName = if (userDO.legalType == LegalType.LEGAL) userDO.fullName else userDO.name,
                                headerId = userDO.id
                            )
                        )
                        add(SettingsItem(R.string.invite_friend, AccountItemType.REFER_FRIEND, true))
                        add(SettingsItem(R.string.personal_information, AccountItemType.PERSONAL_INFO, true))
                        add(SettingsItem(R.string.security, AccountItemType.SECURITY, true))
                        add(SettingsItem(R.string.settings_and_notification, AccountItemType.SETTINGS, true))
                        add(SettingsItem(R.string.legal, AccountItemType.LEGAL, true))
                        // The help center row is underlined only when the feedback row follows it
                        add(
                            SettingsItem(
                                titleRes = R.string.profile_help_center,
                                type = AccountItemType.HELP_CENTER,
                                underline = owner.feedbackConfig.storage.getBoolean(
                                    "feedback_enabled_in_app",
                                    owner.feedbackConfig.remoteConfig.getBoolean("show_feedback_settings")
                                )
                            )
                        )
                        // The remote "show_feedback_settings" value is passed as the default for
                        // the stored "feedback_enabled_in_app" flag. With feedback on, the list
                        // holds 9 rows: the header, six settings rows, feedback and the footer.
                        // With it off, the list holds 8.
                        if (owner.feedbackConfig.storage.getBoolean(
                                "feedback_enabled_in_app",
                                owner.feedbackConfig.remoteConfig.getBoolean("show_feedback_settings")
                            )
                        ) {
                            add(SettingsItem(R.string.global_feedback_title, AccountItemType.FEEDBACK, false))
                        }
                        add(FooterItem(appVersion = owner.appConfig.appVersion))
                    }
                )
            }
            else -> {
                // Any requestId other than 0 and 1 lands here, so the argument must be a
                // Throwable. It is handed with the owner's error field to p_2.y and then logged.
                val throwable = p1 as Throwable
                p_2.y(throwable, throwable, owner.state.contentState.error)
                Logger.e(throwable, "Failed to fetch AccountSettingsViewModel")
            }
        }
    }
}
