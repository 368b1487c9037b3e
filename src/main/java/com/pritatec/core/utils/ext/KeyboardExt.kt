package com.pritatec.core.utils.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses this input and shows the soft keyboard for it. */
fun View.openKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
