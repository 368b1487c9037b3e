package app.overview2

/** Where the new user stands in the welcome verification steps; the order is the steps' order. */
enum class WelcomeVerificationStep {
    VERIFY_IDENTITY,
    IDENTITY_VERIFICATION_PENDING,
    IDENTITY_VERIFICATION_REQUIRE_DOCUMENTS,
    ADD_CASH,
}
