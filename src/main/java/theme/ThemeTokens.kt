/*
 * Each token reads MaterialTheme at the moment it is called, so it must be called during
 * composition and follows the enclosing theme's colour scheme or typography when that changes.
 * Several names resolve to the same slot: getPrimaryTextColor, primaryTextColor, textPrimaryColor
 * and textColor give onSurface, and getSecondaryTextColor, secondaryTextColor, labelTextColor and
 * textSecondary give onSurfaceVariant.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// The app's colour and text tokens for Compose screens, read from the Material theme that the screen
// runs in, so that day and night themes give each token its matching colour.

@Composable
fun getPrimaryTextColor(): Color = MaterialTheme.colorScheme.onSurface

@Composable
fun primaryTextColor(): Color = MaterialTheme.colorScheme.onSurface

@Composable
fun textPrimaryColor(): Color = MaterialTheme.colorScheme.onSurface

@Composable
fun textColor(): Color = MaterialTheme.colorScheme.onSurface

@Composable
fun getSecondaryTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

@Composable
fun secondaryTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

@Composable
fun labelTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

/**
 * This is a property, not a function: its getter is composable, so it is read as textSecondary
 * inside composition, with no call parentheses.
 */
val textSecondary: Color
    @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant

/** Text of an unselected tab. */
@Composable
fun inactiveTextColor(): Color = MaterialTheme.colorScheme.outline

@Composable
fun getSurfaceColor(): Color = MaterialTheme.colorScheme.surface

@Composable
fun getIconTintColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

@Composable
fun iconTintColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

/**
 * Unlike iconTintColor(), which gives onSurfaceVariant, this property gives the theme's primary
 * colour.
 */
val iconTint: Color
    @Composable get() = MaterialTheme.colorScheme.primary

val forwardIconTint: Color
    @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant

val iconBackground: Color
    @Composable get() = MaterialTheme.colorScheme.surfaceVariant

@Composable
fun onPrimaryColor(): Color = MaterialTheme.colorScheme.onPrimary

@Composable
fun onSecondaryColor(): Color = MaterialTheme.colorScheme.onSecondary

@Composable
fun titleStyle(): TextStyle = MaterialTheme.typography.titleMedium

@Composable
fun bodyStyle(): TextStyle = MaterialTheme.typography.bodyMedium

@Composable
fun captionStyle(): TextStyle = MaterialTheme.typography.bodySmall
