/*
 * Holds two no-argument click callbacks together as one value.
 */
package clicks

data class Clicks(
    val onEnterClick: (() -> Unit),
    val onGetClick: (() -> Unit),
)
