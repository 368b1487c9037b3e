package com.pritatec.data.common.error

import com.pritatec.data.common.model.ErrorResponse

/**
 * Exceptions
 */
sealed class ResponseException : Exception() {

    data class Network(
        val source: Throwable
    ) : ResponseException()

    /**
     * NoConnectivity carries only a message, while Network keeps the original throwable.
     */
    data class NoConnectivity(
        val msg: String
    ): ResponseException()

    /**
     * Application wraps an ErrorResponse instead of a throwable.
     */
    data class Application(
        val error: ErrorResponse
    ) : ResponseException() {
        /** The same error response, under the name the PIN login reads it by. */
        val response: ErrorResponse get() = error
    }
}
