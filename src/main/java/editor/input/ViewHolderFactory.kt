package editor.input

import android.view.View

/** Factory that wraps a [View] in [ForwardingHolder]. */
internal object ViewHolderFactory : (View) -> ForwardingHolder {

    /**
     * Each call builds a new kind-0 holder with its own lazily created InputMethodManager.
     */
    override fun invoke(view: View) = ForwardingHolder(view)
}
