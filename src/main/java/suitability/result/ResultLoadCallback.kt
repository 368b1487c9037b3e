/*
 * Turns a user load into the item list of the suitability result screen, and every step reads or
 * writes the shared viewModel.viewState. The kind value picks the step: kind 0 raises the loading
 * flag, kind 1 maps a UserDO plus the survey result in viewModel.args into items, kind 2 publishes
 * those items, and any other kind handles a Throwable. Both kind 2 and the error branch clear the
 * loading flag that kind 0 set, so whichever of them runs ends the load.
 */
package suitability.result

import com.pritatec.data.user.model.UserDO
import com.pritatec.suitability.R
import com.pritatec.suitability.network.model.SuitabilitySurveyCompleteDO
import ui.info.InfoModel
import app.dialog.model.DialogModel

/**
 * p1 is untyped, and each kind casts it to what it needs (UserDO, List or Throwable), so a
 * mismatched argument throws ClassCastException.
 */
class ResultLoadCallback(val viewModel: SuitabilityResultViewModel, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val owner = viewModel
        when (kind) {
            0 -> {
                owner.viewState.state.loading.set(true)
                return Unit
            }

            1 -> {
                val userDO = p1 as UserDO
                val mapper = owner.mapper
                val saResult: SuitabilitySurveyCompleteDO.Result = owner.args.saResult
                // The mapper must be a StringResources or this cast throws; every reason and
                // explanation text below is read through its strings provider.
                val resources = mapper as StringResources
                val status = BuyStatus(
                    if (userDO.suitabilityAndAppropriateness.allAllowed) R.string.dashboard_status_all_allowed
                    else R.string.dashboard_status_blocked
                )
                // Comparing with true means anything other than true counts as not allowed.
                val pritatecAllowed = userDO.suitabilityAndAppropriateness.pritatecStrategiesAllowed == true
                val customAllowed = userDO.suitabilityAndAppropriateness.customStrategiesAllowed == true
                // The allowed and blocked states of a category are built the same way; only their
                // position in the list differs, so each category appears exactly once.
                val allowedPritatec = InitialState(
                    R.drawable.ic_suitability_strategies,
                    R.string.dashboard_pritatec_strategies_category,
                    pritatecAllowed
                )
                val allowedCustom = InitialState(
                    2131231399,
                    R.string.dashboard_custom_strategies_category,
                    customAllowed
                )
                val notice = InitialState(
                    R.drawable.ic_suitability_info,
                    R.string.dashboard_copy_notice,
                    true
                )
                // Example: with pritatec allowed and custom blocked, the list is allowedPritatec,
                // notice, blockedCustom.
                val blockedPritatec = InitialState(
                    R.drawable.ic_suitability_strategies,
                    R.string.dashboard_pritatec_strategies_category,
                    pritatecAllowed
                )
                val blockedCustom = InitialState(
                    2131231399,
                    R.string.dashboard_custom_strategies_category,
                    customAllowed
                )
                // Allowed categories come first, then the notice, then the blocked ones.
                val list = listOfNotNull(
                    if (pritatecAllowed) allowedPritatec else null,
                    if (customAllowed) allowedCustom else null,
                    notice,
                    if (pritatecAllowed) null else blockedPritatec,
                    if (customAllowed) null else blockedCustom
                )

                // The title names what is blocked: both blocked picks the general title, one
                // blocked picks that category's title, and both allowed gives 0.
                val titleRes =
                    if (!pritatecAllowed && !customAllowed) R.string.dashboard_suitability_categories
                    else if (!pritatecAllowed) R.string.dashboard_suitability_categories_pritatec
                    else if (!customAllowed) R.string.dashboard_suitability_categories_custom
                    else 0
                val resourceStringProvider = resources.strings
                val knowledge = resourceStringProvider.getString(R.string.dashboard_reason_knowledge)
                // A reason is kept only when its survey check failed; the same three saResult
                // flags drive both the bullet text and the info list below, in the same order.
                val knowledgeReason = if (saResult.knowledgeAndExperienceGood) null else knowledge
                val finance = resourceStringProvider.getString(R.string.dashboard_reason_finance)
                val financeReason = if (saResult.financialSituationGood) null else finance
                val goals = resourceStringProvider.getString(R.string.dashboard_reason_goals)
                // Example: if only finance and goals fail, the message is "• " plus the finance
                // text, a newline, "• " and the goals text; an empty reason list still yields the
                // bare prefix "• ".
                val separator = "\n\u2022 "
                val prefix = "\u2022 "
                val message = listOfNotNull(
                    knowledgeReason,
                    financeReason,
                    if (saResult.investmentGoalsGood) null else goals
                ).joinToString(separator = separator, prefix = prefix)
                // Each info item reuses the reason string as its title and pairs it with the
                // matching explanation text.
                val knowledgeInfo = InfoModel(
                    resourceStringProvider.getString(R.string.dashboard_reason_knowledge),
                    resourceStringProvider.getString(R.string.dashboard_why_not_knowledge_message)
                )
                val knowledgeInfoItem = if (saResult.knowledgeAndExperienceGood) null else knowledgeInfo
                val financeInfo = InfoModel(
                    resourceStringProvider.getString(R.string.dashboard_reason_finance),
                    resourceStringProvider.getString(R.string.dashboard_why_not_finance_message)
                )
                val financeInfoItem = if (saResult.financialSituationGood) null else financeInfo
                val goalsInfo = InfoModel(
                    resourceStringProvider.getString(R.string.dashboard_reason_goals),
                    resourceStringProvider.getString(R.string.dashboard_why_not_goals_message)
                )
                val reasonInfos = listOfNotNull(
                    knowledgeInfoItem,
                    financeInfoItem,
                    if (saResult.investmentGoalsGood) null else goalsInfo
                )
                val whyNotAvailable = WhyNotAvailable(titleRes, message, reasonInfos)
                // The card is added only when saResult.allGood is false.
                val whyNotAvailableItem = if (!saResult.allGood) whyNotAvailable else null
                // The status always comes first and the category states follow, then the optional
                // card, with DashboardModel always last.
                return listOfNotNull(status) + list + listOfNotNull(whyNotAvailableItem, DashboardModel)
            }

            2 -> {
                // The cast does not check element types, so the list is stored as given.
                val list = p1 as List<*>
                owner.viewState.state.loading.set(false)
                val state = owner.viewState
                // The error dialog is hidden (MINIMAL) before the items are replaced.
                state.state.error.set(DialogModel.MINIMAL)
                @Suppress("UNCHECKED_CAST")
                state.state.items.set(list as List<Any>)
                return Unit
            }

            else -> {
                val throwable = p1 as Throwable
                owner.viewState.state.loading.set(false)
                val state = owner.viewState
                // Items are cleared only when the state reports itself visible; otherwise the
                // previous list stays in place.
                val visible = state.state.isVisible()
                val listState = state.state
                if (visible) {
                    listState.items.set(emptyList<Any>())
                }
                io.realm.internal.p_2.y(throwable, throwable, listState.error)
                // The failure is also logged at error level together with its stack trace.
                timber.log.Timber.e(throwable, "SuitabilityResultViewModel user load failed")
                return Unit
            }
        }
    }
}
