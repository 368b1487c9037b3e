package tasks

import app.amount.AmountFieldState

/**
 * Work posted to a Handler to run on a later pass of the loop; [kind] selects which. Kind 9 (the only one
 * built, by AmountPresenter.onAmountChanged with its field state) lifts the amount field's length limit
 * again once the new text is stored: back to the longest amount that AmountPresenter.AMOUNT_PATTERN accepts
 * (10 digits, a separator and 2 decimals).
 */
class PostedRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        (target as AmountFieldState).maxLength.set(MAX_AMOUNT_LENGTH)
    }

    private companion object {
        const val MAX_AMOUNT_LENGTH = 13
    }
}
