/*
 * Tests a backend error payload by passing each ErrorDO in errors, with a fixed list of codes, to
 * a_2.B. Each predicate is true as soon as one error gets true back, so an empty errors list makes
 * every predicate false. fieldErrors, skipErrors and humanReadable OR together other predicates.
 * The same code can sit in several lists, so one error can satisfy several predicates at once.
 */
package com.pritatec.data.common.model

import com.google.android.gms.internal.mlkit_vision_common.a_2

// each check matches the errors against the backend error codes it stands for
data class ErrorResponse(
    val errorCode: Int,
    val errors: List<ErrorDO>,
) {
    //if some field inside form needs to be handled
    private fun fieldErrors(): Boolean {
        // An error that a_2.B accepts for 8224 counts here only through phoneInvalid, so
        // it.phone() must also be true.
        return pinLoginValidation() || loginIssues() || withdrawIssues() || createPortfolioIssues()
            || keepUnInvestedIssues() || welnoNoIssues() || phoneInvalid()
    }

    //items that CAN be shown to user
    fun humanReadable(): Boolean =
        loginIssues() || sms2faCodeExpired() || sms2faIssues() || systemUpdating() || (errors.any {
            a_2.B(
                it,
                listOf(
                    8409,
                    8411
                )
            )
        })

    /**
     * 8409 and 8411 also appear in humanReadable, so an error accepted for either code makes both
     * predicates true.
     */
    fun logoutNeeded(): Boolean = errors.any {
        a_2.B(
            it,
            listOf(
                8100,
                8405,
                8409,
                8411,
                4001,
                4002,
                4004,
                4101,
                4102,
                4104,
                4105,
                4106,
                4314,
                4402
            )
        )
    }

    fun accountRemovalNeeded(): Boolean = errors.any {
        a_2.B(
            it,
            listOf(
                6004
            )
        )
    }

    //FORCE UPDATE
    fun forceUpdateNeeded(): Boolean = errors.any { a_2.B(it, listOf(4203, 4204)) }

    fun systemUpdating(): Boolean = errors.any { a_2.B(it, listOf(6001)) }

    fun suicideNeeded(): Boolean = errors.any { a_2.B(it, listOf(6003)) }

    fun pinLoginValidation(): Boolean = errors.any { a_2.B(it, listOf(4401)) }

    fun loginIssues(): Boolean = errors.any { (a_2.B(it, listOf(8400, 8401, 8402, 8403))) }

    fun keepUnInvestedIssues(): Boolean = errors.any { (a_2.B(it, listOf(4302))) }

    fun withdrawIssues(): Boolean = errors.any { (a_2.B(it, listOf(8404))) }

    fun createPortfolioIssues(): Boolean = errors.any { (a_2.B(it, listOf(8406, 8310))) }

    /**
     * 4302 is also the whole list of keepUnInvestedIssues, so an error accepted for it makes both
     * predicates true.
     */
    fun welnoNoIssues(): Boolean =
        errors.any { (a_2.B(it, listOf(8227, 8228, 4302))) }

    //special 2FA stuff
    fun sms2faIssues(): Boolean = errors.any {
        a_2.B(
            it,
            listOf(
                8403,
                8408,
                8410,
                8413
            )
        )
    }

    //special 2FA stuff
    fun sms2faCodeExpired(): Boolean = errors.any {
        a_2.B(
            it,
            listOf(
                8412
            )
        )
    }

    /**
     * Here the code match alone is not enough, because the error must also report it.country().
     * phoneInvalid pairs the same 8224 entry with it.phone(), so one error can feed either
     * predicate or both.
     */
    fun countryProhibited(): Boolean = errors.any { (a_2.B(it, listOf(8229, 8224)) && it.country()) }
    fun pinConfirmationNeeded(): Boolean = errors.any { a_2.B(it, listOf(4103)) }
    fun challengeExpired(): Boolean = errors.any { a_2.B(it, listOf(4308)) }
    fun iaInvalidCashOutAmount(): Boolean = errors.any { a_2.B(it, listOf(8407)) }
    fun iaAlreadyCashingOut(): Boolean = errors.any { a_2.B(it, listOf(8317)) }
    fun iaAlreadyStopped(): Boolean = errors.any { a_2.B(it, listOf(8314)) }
    fun challengeAlreadySigned(): Boolean = errors.any { a_2.B(it, listOf(4307)) }
    fun iaAlreadyResumed(): Boolean = errors.any { a_2.B(it, listOf(8313)) }
    fun phoneInvalid(): Boolean = errors.any { a_2.B(it, listOf(8224)) && it.phone()}
    fun tinFormatIncorrect(): Boolean = errors.any { a_2.B(it, listOf(8372)) }
    fun sms2faWrongStatus(): Boolean = errors.any { a_2.B(it, listOf(8339, 8340, 8342, 8343)) }

    fun skipErrors(): Boolean {
        // || stops at the first check that returns true. logoutNeeded, forceUpdateNeeded,
        // systemUpdating and accountRemovalNeeded are not part of this check, so an error that
        // only they match leaves it false.
        return fieldErrors() || iaAlreadyResumed() || iaAlreadyStopped() || challengeAlreadySigned() || iaInvalidCashOutAmount() || iaAlreadyCashingOut() ||
            challengeExpired() || sms2faIssues() || sms2faCodeExpired() || tinFormatIncorrect() || countryProhibited()
    }
}
