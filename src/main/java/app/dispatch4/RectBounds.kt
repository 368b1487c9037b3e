/*
 * Lets a RectF take its four edges as any Number, converted to Float.
 */
package app.dispatch4

import android.graphics.RectF

fun RectF.setRectBounds(left: Number, top: Number, right: Number, bottom: Number) {
    set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
}
