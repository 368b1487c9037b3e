package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors
import theme.AppColors

// Names that the compiled composables of this package call under the shrinker's or the decompiler's
// names, handed on to the Compose runtime and the theme's role colours.

/** The weight of titles and labels that stand out from body text. */
val FontWeight.Companion.emphasized: FontWeight get() = SemiBold

/** Body text colour, as a packed colour for the compiled callers. */
fun AppColors.contentColor(composer: Composer): Long = ThemeColors.getBorderColor(composer)

/** Label and caption colour, as a packed colour for the compiled callers. */
fun AppColors.labelColor(composer: Composer): Long = ThemeColors.getHighlightColor(composer)

/**
 * The block that recomposes a restart group: Compose keeps it private, so it can only be set
 * (through [ScopeUpdateScope.updateScope]); reading it gives null.
 */
var ScopeUpdateScope.updateBlock: ((Composer, Int) -> Unit)?
    get() = null
    set(value) {
        if (value != null) updateScope(value)
    }

/** [updateBlock] under the shrinker's field name. */
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(value) {
        updateBlock = value
    }

/** Padding on each side in dp, as the compiled callers pass it. */
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The observables of data-binding fields that the helpers of this package build. */
typealias AnyObservable = io.reactivex.rxjava3.core.Observable<Any>

/** [updateBlock] under the name the compiled composables of `app.dispatch4` use. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Function2<*, *, *>?
    get() = null
    set(value) {
        updateBlock = value as ((Composer, Int) -> Unit)?
    }
