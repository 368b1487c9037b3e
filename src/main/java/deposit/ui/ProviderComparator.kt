package deposit.ui

import com.pritatec.money.network.model.DepositMethodType
import com.pritatec.money.network.model.PaymentProvider

/** Orders the deposit methods by the position the server gives each provider. */
class ProviderComparator : Comparator<Pair<DepositMethodType, PaymentProvider>> {
    override fun compare(a: Pair<DepositMethodType, PaymentProvider>, b: Pair<DepositMethodType, PaymentProvider>): Int =
        a.second.order.compareTo(b.second.order)
}
