package theming

import androidx.compose.runtime.Composer
import app.dispatch.writeIntAndLong

/** A fixed colour read inside its own group of the composition, as the compiled callers ask for it. */
object ThemedColors {
    fun resolve(composer: Composer, key: Int, argb: Long, flag: Boolean): Long =
        writeIntAndLong(composer, key, argb, flag)
}
