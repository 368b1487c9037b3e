package app.auth2

/**
 * How the stored credentials let the user sign in again: by PIN, by biometry, or not at all (email
 * and password needed).
 */
enum class LoginType {
    UNAUTHENTICATED,
    PIN,
    BIOMETRY
}
