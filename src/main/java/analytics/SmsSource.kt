package analytics

/**
 * Where the SMS code flow was started from, logged (lower-cased) with the SMS screens' events. The
 * login by e-mail and password is the one start the callers name.
 */
enum class SmsSource {
    EMAIL,
}
