package jalnevo

import ui.info.InfoModel

/** The states of the ETF sell screen. */
abstract class JalneVoUiState

/**
 * Data class equality also compares the estimatedValue function object.
 */
data class Content(
    val info: InfoModel,
    val estimatedValue: (Any?) -> Any?
) : JalneVoUiState() {
    companion object {
        init {
            // Default content, built once when the class loads and not kept
            Content(InfoModel("", "")) { "" }
        }
    }
}
