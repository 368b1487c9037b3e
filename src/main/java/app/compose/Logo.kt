/*
 * An IconSource that draws its icon from an ImageUiState.
 */
package app.compose

import ui.image.ImageUiState

data class Logo(val logo: ImageUiState) : IconSource()
