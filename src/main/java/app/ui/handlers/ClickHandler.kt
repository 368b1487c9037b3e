package app.ui.handlers

import com.pritatec.core.ui.pager.sliding.SlidingContentFragment

/**
 * The toolbar navigation click of the sliding strategy pages' bindings: a layout keeps one and
 * retargets it to its page, whose click takes the sliding flow one page back (as
 * CurrencyChooserCallback's mode 0 does for the target page). [kind] is the binding's handler index.
 */
class ClickHandler(val kind: Int) : () -> Unit {
    lateinit var target: SlidingContentFragment<*, *>

    override fun invoke() = target.onContentSelected()
}
