package com.pritatec.sms.ui.validate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The outcome of the SMS code screen, handed back as a fragment result under
 * KEY_VALIDATE_2FA_ENABLE or KEY_VALIDATE_2FA_DISABLE: the code was accepted, the screen failed or
 * was left, the user asked for a new code, or nothing is known.
 */
@Parcelize
enum class ValidateResult : Parcelable {
    SUCCESS,
    FAILURE,
    CANCELLED,
    RESEND_SMS_CODE,
    UNKNOWN,
}

/** The name the validation screen itself gives its result. */
typealias DialogResult = ValidateResult
