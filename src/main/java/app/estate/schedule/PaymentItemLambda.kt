package app.estate.schedule

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import widgets.renderPaymentDetails

class PaymentItemLambda(private val item: PaymentRow, private val kind: Int) :
    @Composable (LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        renderPaymentDetails(Modifier.fillMaxWidth(), item)
    }
}
