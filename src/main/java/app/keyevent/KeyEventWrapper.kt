package app.keyevent

/** The Compose key event that wraps a platform KeyEvent (its nativeKeyEvent). */
typealias KeyEventWrapper = androidx.compose.ui.input.key.KeyEvent
