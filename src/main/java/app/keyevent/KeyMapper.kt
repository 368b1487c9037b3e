package app.keyevent

import androidx.compose.ui.input.key.Key

/** Compose key values for Android key codes, in the long form that KeyCodes keeps. */
object KeyMapper {
    @JvmStatic
    fun fromNativeKeyCode(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}
