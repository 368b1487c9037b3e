package app.ui.screen

/**
 * The available-bonds screen: loading, hidden (no bonds on offer), an error (with a retry running or
 * not), or the list of offers ([OfferListContent]).
 */
sealed class BondsAvailableState

/** The name the offer list gives the screen state it belongs to. */
typealias ResultWrapper = BondsAvailableState

object LoadingScreenState : BondsAvailableState() {
    override fun toString(): String = "Loading"
}

/** Nothing is on offer, so the screen is not shown. */
class HiddenScreenState : BondsAvailableState() {
    override fun equals(other: Any?): Boolean = other is HiddenScreenState

    override fun hashCode(): Int = HiddenScreenState::class.hashCode()

    override fun toString(): String = "Hidden"
}

/** The load failed; retrying is true while the try-again request runs. */
data class ErrorScreenState(val retrying: Boolean) : BondsAvailableState()
