package app.functions2

import android.content.Context
import bo.app.c4_2
import coil.decode.ImageSources
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * Function0 that runs one of several factories for the captured [context], selected by [caseIndex].
 */
class ContextSupplier(val context: Context, val caseIndex: Int) : () -> Any? {
    /**
     * Each call runs the selected factory again. Any index other than 0 to 2 uses ImageSources.b.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> c4_2.a(context)
            1 -> AppUpdateManagerFactory.create(context)
            2 -> ImageSources.a(context)
            else -> ImageSources.b(context)
        }
}
