/*
 * Values for one progress row, as one of the SwitcherBase kinds; PortfolioAdapter shows it with
 * the percent layout and binds it as a TextFieldModel.
 */
package app.switcher

import app.ui.model.TextFieldModel

data class PercentItem(
    override val title: String,
    override val value: String,
    override val percentRaw: Double,
    override val progress: Int,
    override val progressDrawable: Int
) : SwitcherBase(), TextFieldModel {

    /**
     * Replaces the data-class text so it starts with "Percent(".
     */
    override fun toString() =
        "Percent(title=$title, value=$value, percentRaw=$percentRaw, progress=$progress, progressDrawable=$progressDrawable)"
}
