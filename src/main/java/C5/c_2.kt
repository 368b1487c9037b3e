package C5

import androidx.compose.runtime.Composer
import app.ui.theme.TokenColor

/**
 * A [TokenColor] under the shrinker's names: [a] resolves it in the theme the composer runs in.
 * The companion holds the tokens the callers name, in TokenColor's field order.
 */
class c_2 private constructor(private val token: TokenColor) {

    fun a(composer: Composer): Long = token.resolve(composer)

    companion object {
        @JvmField val c = c_2(TokenColor.LightPrimary)
        @JvmField val g = c_2(TokenColor.LightSurface)
        @JvmField val l = c_2(TokenColor.LightInverse)
    }
}
