package compat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources

/**
 * The resource look-ups the bindings make under one name: drawables and colour lists through AppCompat's
 * AppCompatResources, colours through ContextCompat (for a view, from the view's context, as data binding does).
 */
object ResourceCompat {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun getColorStateList(context: Context, resId: Int): ColorStateList? = AppCompatResources.getColorStateList(context, resId)

    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun getColor(view: View, resId: Int): Int = ContextCompat.getColor(view.context, resId)
}
