/*
 * A Parcelable button: the label shown and the address the email goes to.
 */
package notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailButton(
    val name: String,
    val email: String
) : Parcelable
