/*
 * One FundsTabEvent screen state wrapping the content flow chosen after the load succeeds.
 */
package com.pritatec.money.ui

import content.AccountRemovalContent

internal data class ContentState(val flow: AccountRemovalContent) : FundsTabEvent() {

    override fun toString(): String = "Content(flow=$flow)"
}
