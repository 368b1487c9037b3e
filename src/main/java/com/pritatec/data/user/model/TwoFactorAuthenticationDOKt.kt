/*
 * Maps each authentication method and action to the string name that stands for it in API
 * requests.
 */
@file:JvmName("TwoFactorAuthenticationDOKt")

package com.pritatec.data.user.model

val AuthenticationMethod.apiName: String get() = when (this) {
    AuthenticationMethod.SMS -> "ma_sms"
    AuthenticationMethod.OTP -> "ma_totp"
}

val AuthenticationAction.apiName: String get() = when (this) {
    AuthenticationAction.ENABLING -> "phone_registration"
    AuthenticationAction.DISABLING -> "sms_disable"
    AuthenticationAction.LOGIN -> "login"
}
