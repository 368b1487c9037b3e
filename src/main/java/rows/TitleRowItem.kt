package rows

import ui.info.InfoModel

/** A list row with a title and a value, optionally bold, loading, or with an info popup. */
interface TitleRowItem {
    val title: String
    val value: String
    val isBold: Boolean
    val isLoading: Boolean
    val info: InfoModel?
}
