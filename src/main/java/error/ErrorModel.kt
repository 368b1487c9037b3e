/*
 * A Parcelable error made of a title and a message, so it can be passed in bundles.
 */
package error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorModel(val title: String, val message: String) : Parcelable {

        companion object
    }
