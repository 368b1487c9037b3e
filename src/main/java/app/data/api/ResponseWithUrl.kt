package app.data.api

/**
 * Holds a response together with its URL.
 */
data class ResponseWithUrl<T>(val url: String, val response: T?)
