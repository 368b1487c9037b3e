package app.functions

/**
 * Which refer-a-friend offer the user sees, chosen by residence country in ReferralActions:
 * Dach for DE, AT and CH, Spanish for ES, Main for everyone else.
 */
enum class ReferralTarget {
    Main,
    Dach,
    Spanish,
}
