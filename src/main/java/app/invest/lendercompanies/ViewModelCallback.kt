/*
 * Runs one of three SelectLCViewModel stream callbacks, chosen by kind. Kind 0 builds rows from an
 * emitted filter config. Kind 1 restores selection and hands the rows to the owner. Any other kind
 * reports a failure.
 */
package app.invest.lendercompanies

import logging.Logger
import app.wiring.EvlaRexConfig
import com.pritatec.data.common.model.toErrorStateModel
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel

/**
 * Callbacks of [SelectLCViewModel]'s streams; [kind] selects which one this instance is.
 */
internal class ViewModelCallback(
  private val owner: SelectLCViewModel,
  private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        val filterConfig = value as EvlaRexConfig
        // Lenders, primary filters and the claims flag come from the owner's cache, while the
        // config is the emitted value. A new config therefore rebuilds the rows against the same
        // cached lenders.
        return owner.builder.buildItems(
          owner.cache.lenderCompanies,
          filterConfig,
          owner.cache.primaryFilters,
          owner.advancedFilters,
          owner.cache.claimsAvailable
        )
      }

      1 -> {
        @Suppress("UNCHECKED_CAST")
        val items = value as List<Any>
        // Runs on the items before setItems, using the lenders of the current creation model. That
        // value has to be a DradaNorCreationModel, or the cast throws.
        SelectLCViewModel.restoreSelection(
          items,
          (owner.state.creationModel.getValue() as DradaNorCreationModel).lenderCompanies
        )
        owner.setItems(items)
        return Unit
      }

      else -> {
        // Loading and refreshing are cleared before the error model is published, and the error is
        // reported last.
        val error = value as Throwable
        owner.state.loading.setValue(false)
        val state = owner.state
        state.refreshing.setValue(false)
        val errorState = error.toErrorStateModel()
        state.error.publish(errorState)
        Logger.report(error, "SelectLCViewModel failed")
        return Unit
      }
    }
  }
}
