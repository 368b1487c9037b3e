package app.ui.common

import android.content.Context
import java.util.Locale

/**
 * Flag images of countries: the drawable ic_flag_<ISO code in lower case>, e.g. ic_flag_de for
 * "DE"; 0 (no image) for a country without a flag drawable.
 */
object CountryUtils {

    @JvmStatic
    fun flagResource(context: Context, isoCode: String): Int =
        context.resources.getIdentifier(
            "ic_flag_" + isoCode.lowercase(Locale.ROOT),
            "drawable",
            context.packageName,
        )

    @JvmStatic
    fun getFlagResId(context: Context, isoCode: String): Int = flagResource(context, isoCode)

    @JvmStatic
    fun getFlagResource(context: Context, isoCode: String?): Int = flagResource(context, isoCode.orEmpty())
}
