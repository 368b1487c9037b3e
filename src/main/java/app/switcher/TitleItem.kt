/*
 * A title row with a value, optional info and a loading flag, stored as a SwitcherBase so
 * PortfolioAdapter shows it with its title layout.
 */
package app.switcher

import rows.TitleRowItem
import ui.info.InfoModel

data class TitleItem(
    override val title: String,
    override val value: String,
    private val loading: Boolean = false,
    override val info: InfoModel? = null
) : SwitcherBase(), TitleRowItem {
    /**
     * Fixed rather than a constructor value, so title rows here are never bold.
     */
    override val isBold = false
    /**
     * Exposes the private loading flag that decides whether the shimmers start.
     */
    override val isLoading get() = loading

    // The bold flag takes part in the hash even though equality ignores it.
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + isBold.hashCode()
        result = 31 * result + loading.hashCode()
        return 31 * result + (info?.hashCode() ?: 0)
    }

    override fun toString() =
        "Title(title=$title, value=$value, bold=$isBold, loading=$loading, info=$info)"
}
