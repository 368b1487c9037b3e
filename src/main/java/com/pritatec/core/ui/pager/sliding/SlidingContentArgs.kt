/*
 * Common contract for pager page arguments: a parcelable position stored under KEY in fragment
 * arguments.
 */
package com.pritatec.core.ui.pager.sliding

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
interface SlidingContentArgs : Parcelable {

    val position: Int

    companion object {
        const val KEY = "KEY_SLIDING_CONTENT_ARGS"
    }
}
