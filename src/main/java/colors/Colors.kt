package colors

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

// Colour helpers under the package name that the bindings and screen contents import.

/** The colour of a colour resource in the view's theme. */
fun resolveColor(view: View, colorId: Int): Int = ContextCompat.getColor(view.context, colorId)

/** The screen background colour of the theme the composable runs in. */
@Composable
fun backgroundColor(): Color = app.ui.theme.backgroundColor()

@Composable
fun primaryTextColor(): Color = theme.primaryTextColor()

@Composable
fun secondaryTextColor(): Color = theme.secondaryTextColor()
