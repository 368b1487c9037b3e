/*
 * Plain data implementation of TextFieldModel holding a title, a value and progress values.
 */
package app.ui.model

data class TextFieldPercentModelImpl(
    override val title: String,
    override val value: String,
    override val percentRaw: Double,
    override val progress: Int,
    override val progressDrawable: Int
) : TextFieldModel
