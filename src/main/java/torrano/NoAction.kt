package torrano

import app.ui.common.ComposeUtils

/**
 * Next action when ETFs are blocked: the landing screen offers none.
 */
object NoAction : ComposeUtils(0) {
    override fun toString(): String = "NoAction"
}
