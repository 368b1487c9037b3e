/*
 * Tells the validation screen where to go after a successful check.
 */
package com.pritatec.sms.ui.validate

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class NavigationAction : Parcelable {
    SETUP_PIN,
    FINISH
}
