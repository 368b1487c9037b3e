/*
 * Subclasses still have to implement afterTextChanged, which stays abstract here, and may override
 * either empty callback, as the expiry-date watcher does with beforeTextChanged.
 */
package app.validation

import android.text.TextWatcher

/**
 * A TextWatcher with empty beforeTextChanged and onTextChanged.
 */
abstract class EmptyTextWatcher : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence,
        handle: Int,
        lhsCount: Int,
        appendHandle: Int) = Unit

    override fun onTextChanged(
        s: CharSequence,
        handle: Int,
        element: Int,
        lhsCount: Int) = Unit
}
