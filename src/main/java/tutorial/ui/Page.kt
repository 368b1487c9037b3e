package tutorial.ui

import androidx.annotation.DrawableRes

/**
 * imageRes is loaded through painterResource when its page is shown.
 */
internal data class Page(
    val title: String,
    val subtitle: String,
    @DrawableRes val imageRes: Int
)
