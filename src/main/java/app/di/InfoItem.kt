/*
 * A labelled UI row that pairs a field type with a title and text; underline defaults to true.
 */
package app.di

data class InfoItem(
    override val type: app.di.StrategyField,
    val title: String,
    val text: String,
    val underline: Boolean = true,
) : app.di.DiversificationScoreUiState() {
    override fun toString(): String = "Item(type=$type, title=$title, text=$text, underline=$underline)"
}
