package app.deposit.start

/** Where the "Add funds" sheet starts: the deposit methods, or the verification flow for a user not yet verified. */
enum class DepositDestination { STANDARD, VERIFICATION }
