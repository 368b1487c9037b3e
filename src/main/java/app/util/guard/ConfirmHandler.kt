package app.util.guard

import android.os.Handler
import android.os.Message

/**
 * The first [tryConfirm] arms the handler and returns true; a second call
 * within [TIMEOUT] ms runs [onConfirmed] and returns false.
 */
class ConfirmHandler : Handler() {

    @JvmField
    var pending = false
    @JvmField
    var onConfirmed: (() -> Unit)? = null

    /** Sets what a confirmed second call runs (BaseActivity: finish). */
    fun setListener(listener: () -> Unit) {
        onConfirmed = listener
    }

    fun tryConfirm(): Boolean {
        // Cancel the pending timeout first so an earlier message cannot clear pending right after
        // it is re-armed.
        removeMessages(MSG_SET_PENDING_FALSE)

        pending = if (pending) {
            onConfirmed?.invoke()
            false
        } else {
            sendEmptyMessageDelayed(MSG_SET_PENDING_FALSE, TIMEOUT)
            true
        }

        return pending
    }

    /**
     * Arrives TIMEOUT ms after the first call and disarms, so the next call starts over.
     */
    override fun handleMessage(msg: Message) {
        if (msg.what == MSG_SET_PENDING_FALSE) {
            pending = false
        }

        super.handleMessage(msg)
    }

    companion object {
        private const val MSG_SET_PENDING_FALSE = 1
        private const val TIMEOUT = 2000L
    }
}
