package app.locale

/**
 * The languages the app offers, by language code. EN is the default when neither a saved language
 * nor the system's matches.
 */
enum class AppLocale(val code: String) {
    EN("en");

    val languageCode: String get() = code

    val languageTag: String get() = code
}
