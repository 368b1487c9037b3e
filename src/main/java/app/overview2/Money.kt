/*
 * Cash summary in which reserved and in-process parts may be null, while keepAvailable may not.
 */
package app.overview2

data class Money(
    val cashAvailable: String,
    val reserved: Reserved?,
    val inProcess: InProcess?,
    val keepAvailable: KeepAvailable,
)
