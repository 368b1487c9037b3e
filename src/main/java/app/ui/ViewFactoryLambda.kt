/*
 * Kinds 0 and 1 both build a TextView themed with styleRes from owner as a Context; any other kind
 * passes styleRes as a scroll state to the owning DradaNorCreationFragment and returns Unit.
 */
package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.TextView
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationFragment

class ViewFactoryLambda(
    val styleRes: Int,
    val kind: Int,
    val owner: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // styleRes serves both as the wrapper's theme and as the default style resource.
                return TextView(ContextThemeWrapper(owner as Context, styleRes), null, styleRes)
            }

            1 -> {
                return TextView(ContextThemeWrapper(owner as Context, styleRes), null, styleRes)
            }

            else -> {
                (owner as DradaNorCreationFragment).onPageScrollStateChanged(styleRes)
                return Unit
            }
        }
    }
}
