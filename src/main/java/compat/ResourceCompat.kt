package compat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** AppCompat's AppCompatResources under the name the bindings import; each call hands on to it. */
object ResourceCompat {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun getColorStateList(context: Context, resId: Int): ColorStateList? = AppCompatResources.getColorStateList(context, resId)
}
