/*
 * Preformatted return text and title; the samples set isGreen true for gains.
 */
package app.etfs.dashboard

data class TotalReturn(val value: String, val title: String, val isGreen: Boolean)
