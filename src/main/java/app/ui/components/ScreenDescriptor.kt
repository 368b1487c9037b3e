package app.ui.components

import app.ui.graphics.Bounds

/** A top bar's icon button: its icon, the icon's tint (a packed colour) and its click. */
class ScreenDescriptor(
    @JvmField val icon: Bounds,
    @JvmField val tint: Long,
    @JvmField val onClick: () -> Unit,
)
