package app.account.settings

/**
 * The rows of the account tab; the click handler opens the screen of each.
 */
enum class AccountItemType {
    REFER_FRIEND,
    PERSONAL_INFO,
    SECURITY,
    SETTINGS,
    LEGAL,
    HELP_CENTER,
    FEEDBACK,
    LOGOUT
}
