/*
 * Wraps one PaymentRow as lazy-list item content. invoke passes scope, composer and changed
 * straight to a composable lambda that renders that row's details at full width.
 */
package app.estate.schedule

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import widgets.renderPaymentDetails

class PaymentItemLambda(private val item: PaymentRow, private val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    // The compose compiler turns this lambda into the (scope, composer, changed) function it is called as.
    private val content: @Composable LazyItemScope.() -> Unit = {
        renderPaymentDetails(Modifier.fillMaxWidth(), item)
    }

    /**
     * The cast is unchecked, so this works only while content can really be called as a
     * three-argument function taking the composer and the changed flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }
}
