package analytics

/**
 * Where the SMS code flow was started from, logged (lower-cased) with the SMS screens' events: the
 * login by e-mail and password, or the security settings (turning two-factor off).
 */
enum class SmsSource {
    EMAIL,
    SETTINGS,
}
