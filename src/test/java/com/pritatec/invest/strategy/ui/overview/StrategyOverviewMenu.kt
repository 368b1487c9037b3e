package com.pritatec.invest.strategy.ui.overview

import android.view.View
import com.finance.investing.pritatec.start.settleUntil
import com.pritatec.invest.strategy.R
import org.robolectric.shadows.ShadowPopupMenu

/** Opens the overview's menu (the toolbar's button) and takes its entry titled [title]. */
fun StrategyOverviewFragment.menuEntry(title: String) {
    val button = requireView().findViewById<View>(R.id.logoImage)!!
    // The toolbar binding installs the button's click listener on a frame of its own, apart from the rows and the menu.
    settleUntil("the toolbar button's bound listener") { button.hasOnClickListeners() }
    button.performClick()
    val menu = ShadowPopupMenu.getLatestPopupMenu().menu
    val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString().contains(title) }
    // What a tap on the entry does (MenuItemImpl.invoke, not public API): its click listener.
    item.javaClass.getMethod("invoke").invoke(item)
}
