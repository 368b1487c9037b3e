package cardinal

import com.solretix.cardinalmobilesdk.models.ValidateResponse

/**
 * Hands the outcome of a card 3DS challenge to the screen that waits for it: the card deposit screen sets
 * challengeListener while its view lives and clears it in onDestroyView.
 */
class CardinalObserverManager {
    var challengeListener: CardinalChallengeListener? = null
}

/** Receives the SDK's answer to a 3DS challenge. */
fun interface CardinalChallengeListener {
    fun onChallengeResponse(response: ValidateResponse)
}
