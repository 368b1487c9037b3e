package app.melvito.main

import events.EventSubject
import subjects.SubjectFactory
import tabs.UiHelpers

/** Content state of the landing screen. */
data class ContentState(
    val isRefreshing: Boolean,
    val refreshSwipes: EventSubject<Unit>,
    val interestRatePromo: String,
    val action: UiHelpers,
) : CombinedState() {
    /**
     * Prints the name Content instead of ContentState. The subject appears through its own
     * toString.
     */
    override fun toString(): String =
        "Content(isRefreshing=$isRefreshing, refreshSwipes=$refreshSwipes, interestRatePromo=$interestRatePromo, action=$action)"

    companion object {
        // Built once when the class loads; the instance is not kept.
        init {
            // Nothing holds this instance, so changing these defaults affects no state built
            // elsewhere.
            ContentState(
                isRefreshing = false,
                refreshSwipes = SubjectFactory.create("create(...)"),
                interestRatePromo = "3.25%",
                action = CheckEligibility
            )
        }
    }
}
