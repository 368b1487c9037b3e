package com.pritatec.data.session

/**
 * User authentication failed.
 */
sealed class AuthenticationException : Exception() {
    /**
     * The user must confirm the PIN.
     */
    object PinConfirmationNeeded : AuthenticationException()

    /**
     * The user must log in with email.
     */
    object EmailLoginNeeded : AuthenticationException()
}
