/*
 * Exposes WindowInsetsCompat's consumed flag, the four system-window insets and their replacement
 * under one-letter names; the file-wide suppression covers those deprecated members.
 */
@file:Suppress("DEPRECATION")

package app.dispatch4

import androidx.core.view.WindowInsetsCompat

// WindowInsetsCompat members under the shortened names the pager's insets listener calls.

internal fun WindowInsetsCompat.o(): Boolean = isConsumed

internal fun WindowInsetsCompat.i(): Int = systemWindowInsetLeft

internal fun WindowInsetsCompat.k(): Int = systemWindowInsetTop

internal fun WindowInsetsCompat.j(): Int = systemWindowInsetRight

internal fun WindowInsetsCompat.h(): Int = systemWindowInsetBottom

/**
 * Arguments go left, top, right, bottom, the order in which i, k, j and h read them.
 */
internal fun WindowInsetsCompat.q(left: Int, top: Int, right: Int, bottom: Int): WindowInsetsCompat =
    replaceSystemWindowInsets(left, top, right, bottom)
