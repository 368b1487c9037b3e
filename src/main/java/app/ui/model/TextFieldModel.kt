package app.ui.model

/**
 * A labelled share shown as text and a progress bar: title, formatted value, the raw percent, the
 * bar's fill level and its drawable.
 */
interface TextFieldModel {
    val title: String
    val value: String
    val percentRaw: Double
    val progress: Int
    val progressDrawable: Int
}
