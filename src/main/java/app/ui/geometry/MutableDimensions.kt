/*
 * Holds four mutable dp edge sizes that copyFrom overwrites in place from another instance.
 */
package app.ui.geometry

data class MutableDimensions(
    var startDp: Float,
    var topDp: Float,
    var endDp: Float,
    var bottomDp: Float
) {
    fun copyFrom(other: MutableDimensions) {
        startDp = other.startDp
        topDp = other.topDp
        endDp = other.endDp
        bottomDp = other.bottomDp
    }
}
