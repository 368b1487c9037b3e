/*
 * A Compose modifier node that forwards key events to optional callbacks, each event wrapped in a
 * KeyEventWrapper. Key-up goes to onKeyEventLambda and key-down to onKeyEventCallback. When a
 * callback is unset, the event is reported as unhandled.
 */
package app.keyevent

import android.view.KeyEvent
import androidx.compose.ui.Modifier.Node

class KeyEventHandler2 : Node(), KeyEventHandler {

    override fun onKeyUp(e: KeyEvent): Boolean {
        return onKeyEventLambda?.invoke(KeyEventWrapper(e)) ?: false
    }

    override fun onKeyDown(e: KeyEvent): Boolean {
        return onKeyEventCallback?.invoke(KeyEventWrapper(e)) ?: false
    }

    var onKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null
    var onKeyEventLambda: ((KeyEventWrapper) -> Boolean)? = null
}
