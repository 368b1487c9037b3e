package app.keyevent

import android.view.KeyEvent
import androidx.compose.ui.Modifier.Node as r_2

class KeyEventHandler2 : r_2(), KeyEventHandler {

    /**
     * Key-up goes to onKeyEventLambda and key-down to onKeyEventCallback; either unset reports
     * unhandled.
     */
    override fun onKeyUp(e: KeyEvent): Boolean {
        return onKeyEventLambda?.invoke(KeyEventWrapper(e)) ?: false
    }

    override fun onKeyDown(e: KeyEvent): Boolean {
        return onKeyEventCallback?.invoke(KeyEventWrapper(e)) ?: false
    }

    var onKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null
    var onKeyEventLambda: ((KeyEventWrapper) -> Boolean)? = null
}
