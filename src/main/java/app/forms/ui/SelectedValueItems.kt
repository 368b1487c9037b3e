package app.forms.ui

import app.adapter.diff.StrategyDisplayItem

/** The text that a selected value shows in the selected-values list (TextItemAdapter holds strings): its value, not its id. */
fun StrategyDisplayItem.toAdapterItem(): String = subtitle
