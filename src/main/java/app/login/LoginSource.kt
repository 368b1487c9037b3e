package app.login

/** Where a login was started from, as the analytics name it (toLoginTypeName). */
enum class LoginSource {
    EMAIL_LOGIN,
    PIN_LOGIN,
    SETTINGS,
}
