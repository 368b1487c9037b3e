package com.pritatec.account.ui.security.pin.confirm

import com.pritatec.countries.network.model.PritatecCountriesDO

/**
 * Small stateless lambdas of several screens, chosen by [kind]: 17, 24 and 27 are popup buttons that
 * only close their popup (the popup closes itself before the action runs), 18 completes a portfolio
 * request whose empty answer ends in NoSuchElementException (as the overview's other portfolio
 * requests do), 26 takes the country list out of the countries answer, and 28 lets through only a
 * full six-digit SMS code (the code field holds six characters at most).
 */
class ConfirmPinLambdas(private val kind: Int) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any = when (kind) {
        17, 24, 27 -> Unit
        18 -> arg is NoSuchElementException
        26 -> (arg as PritatecCountriesDO).countries
        28 -> (arg as String).length == 6
        else -> throw IllegalArgumentException("kind $kind")
    }
}
