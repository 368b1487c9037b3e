package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/*
 * The colour tokens under the names the invest screens import, read from the Material colour scheme
 * (as theme.ThemeTokens does), so day and night themes give each its colour.
 */

@Composable
fun primaryTextColor(): Color = theme.primaryTextColor()

@Composable
fun secondaryTextColor(): Color = theme.secondaryTextColor()

@Composable
fun iconTintColor(): Color = theme.iconTintColor()

/** The circle behind an icon. */
@Composable
fun iconBackgroundColor(): Color = MaterialTheme.colorScheme.surfaceVariant

/** The container of a text input. */
@Composable
fun inputBackgroundColor(): Color = MaterialTheme.colorScheme.surface

@Composable
fun accentColor(): Color = MaterialTheme.colorScheme.primary

/** The outline of a text input. */
@Composable
fun borderColor(): Color = MaterialTheme.colorScheme.outline

/** Error text and the outline of a field in error. */
val ErrorColor = Color(0xFFC62828)

/** The container of a field in error, a light tint of [ErrorColor]. */
val ErrorBackgroundColor = Color(0xFFFDECEA)
