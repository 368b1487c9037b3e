package common

import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ui.design.AppTypography

/** The theme's body text style. */
@Composable
fun bodyTextStyle(): TextStyle = AppTypography.bodyStyle()

/** The theme's title text style. */
@Composable
fun titleTextStyle(): TextStyle = AppTypography.titleStyle()

/** How a screen's top bar reacts to the content scrolling under it: it stays where it is. */
@Composable
fun rememberToolbarScrollState(): TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
