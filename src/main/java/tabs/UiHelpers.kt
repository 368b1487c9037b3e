package tabs

/**
 * Base of the smart-cash landing screen's next step (check eligibility, add funds first, open the
 * dashboard). The int is the shrinker's id of the merged class and carries no state.
 */
abstract class UiHelpers(@Suppress("UNUSED_PARAMETER") kind: Int)
