/*
 * Tells the validation screen which two-factor action to check and where to go afterwards.
 */
package com.pritatec.sms.ui.validate

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.user.model.AuthenticationAction
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ValidateCodeArgs(
    val authenticationAction: AuthenticationAction,
    val navigationAction: NavigationAction,
) : Parcelable
