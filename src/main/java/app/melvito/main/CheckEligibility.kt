package app.melvito.main

import tabs.UiHelpers

/** The landing screen's next step before the user's eligibility is known; LandingPlaceholder is its compiled form. */
@JvmField
val CheckEligibility: UiHelpers = LandingPlaceholder.INSTANCE
