package com.pritatec.verification.flow.ui

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * @param redirect where the user is taken once the verification flow is completed
 */
@Keep
@Parcelize
data class VerificationFlowArgs(
    val redirect: Redirect
) : Parcelable {
    /**
     * Parcelable so the redirect can travel inside the parcelized args; doOnCompleted handles each
     * value.
     */
    @Keep
    @Parcelize
    enum class Redirect : Parcelable {
        MONEY_TAB, DEPOSIT_SCREEN, NONE
    }
}
