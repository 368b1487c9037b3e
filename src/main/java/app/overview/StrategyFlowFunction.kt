/*
 * Builds and publishes the loans screen states for its owning StrategyViewModel, with caseId
 * choosing one of several bodies. Cases 0 and 5 turn a loaded user, or the zipped
 * user/notifications/parameters triple, into Content. Case 4 and the default turn a Throwable into
 * a non-retrying Error and return it. Cases 1, 2 and 3 write owner.actionRelay and return Unit.
 * The view model uses 0 or 5 on a successful load, 4 or 6 in onErrorReturn, 1 on try again, 2 on
 * reload and 3 in its subscriber.
 */
package app.overview

import app.suitability.state.Suitable as CreateStrategyItem
import app.suitability.state.SuitabilityRequired as SuitabilityRequiredItem
import app.suitability.state.NotSuitable as UnsuitableItem
import theme.StringResources as ResourceProvider
import com.pritatec.data.invest.model.StrategyParametersDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import java.util.Locale

// Holds several view model lambdas in one class; caseId selects which body runs.
class StrategyFlowFunction(val owner: StrategyViewModel, val caseId: Int) : (Any?) -> Any? {
  /**
   * Each case casts el to the type its caller sends, so a mismatched caseId throws
   * ClassCastException.
   */
  override fun invoke(el: Any?): Any? = when (caseId) {
    0 -> {
        val user = el as UserDO
        val accountId = owner.args.accountId
        val mapper = owner.mapper as SuitabilityStateMapper
        // The first slot, which case 5 fills with the strategy item, stays null, so no strategy
        // card is offered on this path.
        Content(null, mapper.toSuitabilityState(user), mapper.toManualSuitabilityState(accountId, user))
    }
    1 -> {
        el as Unit
        val actionRelay = owner.actionRelay
        // Only this case passes true; cases 4 and the default pass false.
        actionRelay.value = Error(true, owner.navigationSubject)
        Unit
    }
    2 -> {
        el as Unit
        owner.actionRelay.value = IdleState.INSTANCE
        Unit
    }
    3 -> {
        val content = el as BondDetailRow
        owner.actionRelay.value = content
        Unit
    }
    4 -> {
        el as Throwable
        // Returned rather than published: case 3 later publishes it through the subscriber.
        Error(false, owner.navigationSubject)
    }
    5 -> {
        val data = el as Triple<*, *, *>
        val user = data.first as UserDO
        data.second as List<*>
        // first throws NoSuchElementException when no config matches the account's currency.
        // Inside the view model's map, that error reaches onErrorReturn and becomes case 6's
        // Error.
        val config = (data.third as StrategyParametersDO).pritatec.configs.first {
            it.currencyCode == owner.args.accountId
        }
        val accountId = owner.args.accountId
        val mapper = owner.mapper as SuitabilityStateMapper
        val resources = mapper.strings as ResourceProvider
        val title = resources.getString(2132018118)
        val description = resources.getString(2132018117)
        val action = resources.getString(2132018116)
        // Order matters: pritatecStrategySuitable is only consulted once the loans questionnaire is
        // filled. Unfilled gives SuitabilityRequiredItem, suitable gives CreateStrategyItem, and
        // anything else gives UnsuitableItem.
        val item = if (!user.suitability.loans.filled) {
            val suitabilityArgs = SuitabilityWebArgs(SuitabilityWebProduct.LOANS_CORE)
            val strategyType = "DIVERSIFIED".lowercase(Locale.ROOT)
            val creationArgs = StrategyCreationArgs.create(config, accountId, user, emptyList())
            SuitabilityRequiredItem(suitabilityArgs, strategyType, creationArgs, title, description, action)
        } else if (user.suitability.loans.pritatecStrategySuitable) {
            val creationArgs = StrategyCreationArgs.create(config, accountId, user, emptyList())
            val strategyType = "DIVERSIFIED".lowercase(Locale.ROOT)
            CreateStrategyItem(strategyType, creationArgs, title, description, action)
        } else {
            val unsuitableText = resources.getString(2132018097)
            UnsuitableItem(title, description, unsuitableText)
        }
        Content(item, mapper.toSuitabilityState(user), mapper.toManualSuitabilityState(accountId, user))
    }
    else -> {
        // Catches caseId 6 as well as any other unlisted value.
        el as Throwable
        Error(false, owner.navigationSubject)
    }
  }
}
