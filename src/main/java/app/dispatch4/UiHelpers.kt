package app.dispatch4

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Resource lookups for the data-binding classes. */
object UiHelpers {

    /** The drawable resource [id], vector drawables included, as a binding sets it on a view. */
    @JvmStatic
    fun loadDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /** loadDrawable under the name the PIN keyboard binding calls. */
    @JvmStatic
    fun px(context: Context, id: Int): Drawable? = loadDrawable(context, id)
}
