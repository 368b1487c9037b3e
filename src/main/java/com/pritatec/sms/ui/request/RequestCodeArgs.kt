/*
 * Carries the navigation action and SMS source into the request code screen as one parcelable
 * argument.
 */
package com.pritatec.sms.ui.request

import android.os.Parcelable
import androidx.annotation.Keep
import analytics.SmsSource
import com.pritatec.sms.ui.validate.NavigationAction
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RequestCodeArgs(val navigationAction: NavigationAction, val source: SmsSource) : Parcelable
