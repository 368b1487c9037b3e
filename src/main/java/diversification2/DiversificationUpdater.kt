package diversification2

import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel

/**
 * Sets enabled and marks diversification as managed by the user, copying every other field of the model
 * unchanged.
 */
class DiversificationUpdater(private val enabled: Boolean): Function1<Any, Any?> {
    override fun invoke(param1: Any): Any? {
        val model = param1 as DradaNorCreationModel
        return model.copy(diversification = model.diversification.copy(enabled = enabled, managedByUser = true))
    }
}
