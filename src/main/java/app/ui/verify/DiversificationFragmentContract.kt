package app.ui.verify

/** The host that VerifyHostFragment reports to: the diversification screen that opened it. */
interface DiversificationFragmentContract
