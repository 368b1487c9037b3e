/*
 * One plain amount row of the returns details, a DetailsItem that also serves TitleRowItem by
 * exposing bold and loading as isBold and isLoading.
 */
package app.returns.details

import rows.TitleRowItem
import ui.info.InfoModel

data class TextFieldAmountItem (
    override val title: String,
    override val value: String,
    val bold: Boolean,
    val loading: Boolean = false,
    override val info: InfoModel? = null
) : DetailsItem(), TitleRowItem {
    override val isBold: Boolean get() = bold
    override val isLoading: Boolean get() = loading

    override fun toString(): String =
        "TextFieldAmount(title=$title, value=$value, bold=$bold, loading=$loading, info=$info)"
}
