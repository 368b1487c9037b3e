package app.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import com.pritatec.money.ui.FundsTabEvent
import com.pritatec.money.ui.FundsTabFragment
import com.pritatec.money.ui.FundsTabScreenContent
import com.pritatec.suitability.ui.web.SuitabilityWebProduct

/**
 * Composable content lambda shared by several screens; [kind] selects which content is rendered.
 */
class ComposeContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * kind picks the branch in invoke. first, second and third hold that branch's inputs, and each
     * branch casts them to its own types, so a value of the wrong type for its kind throws at
     * render time.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(product: SuitabilityWebProduct, primaryAction: Function0<*>, secondaryAction: Function0<*>) {
        // This constructor always yields kind 10, which reads first as the product and second and
        // third as the two actions.
        kind = 10
        first = product
        second = primaryAction
        third = secondaryAction
    }

    /**
     * Parameters arrive in the order first, third, second, so the second positional argument
     * becomes third. Swapping them changes which cast each branch applies and fails at render
     * time, not at construction.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * A Function0 passed as the first argument resolves to this overload rather than the one
     * above, because Kotlin picks the more specific parameter type. That value is stored in
     * second, not first, so the argument order depends on which constructor is meant.
     */
    constructor(second: Function0<*>, first: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Each branch skips its content when the composer reports nothing changed. composerArg must
        // be a Composer and changedArg a Number; anything else throws ClassCastException.
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val content: @Composable () -> Unit = when (kind) {
            // The deposit form's top bar: the back arrow runs second, the title is the state's (third).
            0 -> {
                val title = (third as DepositFormState).topBarTitle
                val onBack = second as Function0<*>
                {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = { onBack() }) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                        Text(text = title, style = MaterialTheme.typography.titleLarge)
                    }
                }
            }
            // The funds tab: first is the ComposeView, third the FundsTabFragment and second the
            // collected state of its view model, drawn as FundsTabFragment draws it.
            16 -> {
                val view = first as ComposeView
                val fragment = third as FundsTabFragment
                @Suppress("UNCHECKED_CAST")
                val state = second as State<FundsTabEvent>
                {
                    Scaffold { padding -> FundsTabScreenContent(view, fragment, state, padding) }
                }
            }
            // The other kinds, which nothing in the tree builds, stand in ComposeContentLambdaOutlines.kt (not built).
            else -> throw IllegalArgumentException("ComposeContentLambda kind $kind")
        }
        (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}
