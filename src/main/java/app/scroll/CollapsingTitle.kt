/*
 * Pairs the toolbar title text with the style used when it is expanded.
 */
package app.scroll

import S0.L_2

data class CollapsingTitle(val titleText: String, val expandedTextStyle: L_2)
