package input

import app.keyevent.KeyMapper

/** Builds the Compose key values of several Android key codes at once (the keys KeyCodes names). */
object KeyCodeBatch {
    @JvmStatic
    fun createKeys(vararg nativeKeyCodes: Int): LongArray =
        LongArray(nativeKeyCodes.size) { KeyMapper.fromNativeKeyCode(nativeKeyCodes[it]) }
}
