/*
 * Gives DiffUtil its identity, content and payload rules for many unrelated RecyclerView lists
 * through one class, where the constructor's integer picks the rule set. DiffUtil first calls
 * areItemsTheSame to pair old and new entries. It calls areContentsTheSame only for pairs judged
 * the same item, and getChangePayload only for pairs whose contents differ. All three methods
 * switch on the same type value, so a list must be built with the number whose branches cast to
 * its item class. Most branches fall back to the items' own equals, while a few compare an id, a
 * title or selected fields.
 */
package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import app.account.settings.DashboardModel
import app.account.settings.FooterItem
import app.account.settings.HeaderItem
import app.account.settings.SettingsItem
import app.dradanor.creation.WelnoNoFragmentBinding
import app.chart6.ChartItem
import app.devconfig.DevConfigUser
import app.form.ObservableModel
import app.injection2.LoanTypeFilterItem
import app.evlarex.EvlaRexCountryModel
import app.loans.PriorityItem
import app.navigation.args.MultipleChoiceModel as MultipleChoiceModel2
import app.push.settings.NotificationsSettingsItem
import app.returns.details.DetailsItem as BondDetailsMapperImpl
import app.returns.details.InterestItem
import app.returns.details.TextFieldAmountItem
import app.melvito.confirm2.AlwaysTrue
import app.melvito.confirm2.AutomatedSuitabilityAction
import app.melvito.confirm2.SuitabilityGroupModel
import app.switcher.PercentItem
import app.switcher.Switcher
import app.switcher.SwitcherBase
import app.switcher.TitleItem
import app.ui3.ActionHolder
import com.pritatec.core.ui.input.suggestion.GalvoVikModel
import com.pritatec.countries.ui.phone.CountryPhoneModel
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownModel
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel
import com.pritatec.faq.ui.AbstractParcelable
import com.pritatec.invest.strategy.ui.overview.ContentState
import com.pritatec.invest.strategy.ui.overview.EmptyItemState
import com.pritatec.invest.strategy.ui.overview.ErrorState
import com.pritatec.invest.strategy.ui.overview.InvestmentDetailItem
import com.pritatec.invest.strategy.ui.overview.InvestmentSummaryItem
import com.pritatec.invest.strategy.ui.overview.ItemBase
import com.pritatec.invest.strategy.ui.overview.ItemState
import com.pritatec.invest.strategy.ui.overview.LoadingAltBase
import com.pritatec.invest.strategy.ui.overview.LoadingBase
import com.pritatec.invest.strategy.ui.overview.RetryItemState
import com.pritatec.invest.strategy.ui.overview.RetryState
import com.pritatec.invest.strategy.ui.overview.StrategyChartItem
import com.pritatec.invest.strategy.ui.overview.StrategyCustomState
import com.pritatec.invest.strategy.ui.overview.StrategyLoadingInvestedOnly
import com.pritatec.invest.strategy.ui.overview.StrategyLoadingWithInvested
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFullSpanItem
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewSpanItem
import com.pritatec.invest.strategy.ui.overview.SwitchState
import com.pritatec.invest.strategy.ui.overview.TitleLoadingAlt
import com.pritatec.invest.strategy.ui.overview.TitleLoadingState
import com.pritatec.overview.ui.currency.statement.select.SelectDateModel
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewModel
import Fa.DetailsListItem
import language.LanguageModel
import personalinfo.PersonalInformationItem
import suitability.result.CardDepositReadyState
import ui.details.DetailsItem
import ui.details.LoadingItem
import ui.details.PeriodHeader
import ui.details.EmptyItem
import ui.details.TitledValue
import pendingpayments.PendingPaymentsHeader
import pendingpayments.PendingPaymentsItem

/**
 * Diff callback shared by several lists; [type] selects which item type is compared.
 */
class ItemDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {

    /**
     * Each branch casts oldItem, and sometimes newItem, to the class for that type, so an item of
     * another class throws ClassCastException. Any type outside 0 to 28, for example 29, falls to
     * the final branch and treats items as ChartItem matched by id.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        when(type){
            // The cast binds tighter than ==, so this reads (oldItem as String) == newItem and
            // relies on equals; the same holds in every "as X == newItem" branch below.
            0-> oldItem as String == newItem
            1-> oldItem as PriorityItem == newItem
            2-> {
                when {
                    // Any header pairs with any other header, so a single header row keeps its
                    // position instead of being removed and reinserted; every other entry is
                    // matched by full equality.
                    oldItem is PendingPaymentsHeader ->
                        newItem is PendingPaymentsHeader
                    else -> oldItem == newItem
                }
            }
            3-> oldItem as DetailsListItem == newItem
            // The when has no else, so these two subtypes cover the sealed type; any InterestItem
            // pairs with any InterestItem whatever its fields, and likewise for
            // TextFieldAmountItem.
            4-> when (oldItem as BondDetailsMapperImpl) {
                    is InterestItem -> newItem is InterestItem
                    is TextFieldAmountItem -> newItem is TextFieldAmountItem
                }
            // Identity is the amount alone: two entries with amount 100 pair up even if their
            // other fields differ, and areContentsTheSame then decides whether the row rebinds.
            5-> (oldItem as GalvoVikModel).amount == (newItem as GalvoVikModel).amount
            6 ->  (oldItem as NotificationsSettingsItem).id == (newItem as NotificationsSettingsItem).id
            7-> oldItem as ActionHolder == newItem
            8 -> {
                // An AlwaysTrue entry pairs with either subtype, so it can be replaced in place by
                // a SuitabilityGroupModel; a group model pairs only with another group model of
                // the same title.
                when(val action = oldItem as AutomatedSuitabilityAction){
                    is AlwaysTrue -> newItem is AlwaysTrue || newItem is SuitabilityGroupModel
                    is SuitabilityGroupModel -> {
                        // After this check newItem is smart-cast to SuitabilityGroupModel, which
                        // is what lets the else branch read newItem.title.
                        if (newItem !is SuitabilityGroupModel) {
                            false
                        } else {
                            action.title == newItem.title
                        }
                    }
                }
            }
            9 -> oldItem as DevConfigUser == newItem
            10 -> oldItem as EvlaRexCountryModel == newItem
            11 -> oldItem as CardDepositReadyState ==newItem
            12 -> oldItem as LoanTypeFilterItem == newItem
            13 -> oldItem as MultipleChoiceModel2 == newItem
            14 -> (oldItem as WelnoNoFragmentBinding).id == (newItem as WelnoNoFragmentBinding).id
            // Title and switch rows pair by type alone, while percent rows also need equal titles,
            // so two percent rows with different titles are separate items.
            15 -> when(val switcher = oldItem as SwitcherBase){
                is TitleItem -> newItem is TitleItem
                is PercentItem -> newItem is PercentItem && newItem.title == switcher.title
                is Switcher -> newItem is Switcher
            }
            16 -> oldItem as CountryPhoneModel == newItem
            17 -> oldItem as CountryDropDownModel == newItem
            18 -> oldItem as GenericDropDownModel == newItem
            19 -> oldItem as MultipleChoiceModel == newItem
            20 -> oldItem as AbstractParcelable == newItem
            // Branches are tried top to bottom and the first matching is check wins, so an item
            // that is several of these types takes the earliest branch, and reordering them
            // changes the result. Cross-type pairs let a placeholder count as the same item as
            // whatever replaces it.
            21 -> {
                when{
                    oldItem is RetryState -> newItem is ErrorState
                    oldItem is RetryItemState -> newItem is ItemBase
                    oldItem is EmptyItemState -> newItem is ItemBase
                    oldItem is ItemState -> newItem is ItemState
                    oldItem is StrategyOverviewFullSpanItem -> newItem is StrategyOverviewSpanItem
                    // Trace: old StrategyLoadingInvestedOnly and new ContentState give true here;
                    // areContentsTheSame then finds that new is not StrategyLoadingInvestedOnly
                    // and returns false, so DiffUtil dispatches a change at that position rather
                    // than a removal plus an insertion.
                    oldItem is StrategyLoadingInvestedOnly -> newItem is ContentState
                    oldItem is StrategyLoadingWithInvested -> newItem is ContentState
                    oldItem is TitleLoadingAlt -> newItem is LoadingAltBase
                    oldItem is TitleLoadingState -> newItem is LoadingBase
                    oldItem is InvestmentSummaryItem -> newItem is InvestmentSummaryItem
                    oldItem is StrategyCustomState -> newItem is StrategyCustomState
                    oldItem is InvestmentDetailItem -> newItem is InvestmentDetailItem
                    oldItem is StrategyChartItem -> newItem is StrategyChartItem
                    oldItem is SwitchState -> newItem is SwitchState
                    else -> oldItem == newItem
                }
            }
            // No else is needed because the four subtypes cover DetailsItem; only titled values
            // compare fields, so a change of title or value makes them a different item.
            22 -> when(val item = oldItem as DetailsItem){
                is TitledValue -> when {
                    newItem is TitledValue -> item.value == newItem.value && item.title == newItem.title
                    else -> false
                }
                is PeriodHeader -> newItem is PeriodHeader
                is LoadingItem -> newItem is LoadingItem
                is EmptyItem -> newItem is EmptyItem
            }
            23 -> oldItem as SelectDateModel == newItem
            24 -> (oldItem as SuitabilityGroupReviewModel).id == (newItem as SuitabilityGroupReviewModel).id
            // Header, settings and footer rows each pair with any row of the same subtype; their
            // field checks happen in areContentsTheSame.
            25 -> when (oldItem as DashboardModel) {
                    is HeaderItem -> newItem is HeaderItem
                    is SettingsItem -> newItem is SettingsItem
                    is FooterItem -> newItem is FooterItem
                }
            26 -> (oldItem as PersonalInformationItem).id == (newItem as PersonalInformationItem).id
            27 -> oldItem as ObservableModel == newItem
            28 -> oldItem as LanguageModel== newItem
            else -> (oldItem as ChartItem).id == (newItem as ChartItem).id
        }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted; returning false makes it
     * report a change, and true leaves the row bound as it is. Most branches use full equality, so
     * any field difference counts as a change.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        when(type){
            0-> oldItem as String == newItem
            1-> oldItem as PriorityItem == newItem
            2-> oldItem as PendingPaymentsItem == newItem
            3-> oldItem as DetailsListItem == newItem
            4-> oldItem as BondDetailsMapperImpl == newItem
            5-> oldItem as GalvoVikModel == newItem
            6 -> oldItem as NotificationsSettingsItem == newItem
            7-> oldItem as ActionHolder == newItem
            8 -> (oldItem as AutomatedSuitabilityAction) == newItem
            9 -> oldItem as DevConfigUser == newItem
            12 -> oldItem as LoanTypeFilterItem == newItem
            13 -> oldItem as MultipleChoiceModel2 == newItem
            10 -> oldItem as EvlaRexCountryModel == newItem
            11-> oldItem as CardDepositReadyState == newItem
            14 -> oldItem as WelnoNoFragmentBinding== newItem
            15 -> oldItem as SwitcherBase == newItem
            16 -> oldItem as CountryPhoneModel == newItem
            17 -> oldItem as CountryDropDownModel == newItem
            18 -> oldItem as GenericDropDownModel == newItem
            19 -> oldItem as MultipleChoiceModel == newItem
            20 -> oldItem as AbstractParcelable == newItem
            // Placeholder and loading states compare by exact class only, so a loading row
            // followed by another of the same class produces no change; data rows below compare
            // only their listed fields.
            21 -> {
                when{
                    oldItem is RetryState -> newItem  is RetryState
                    oldItem is StrategyOverviewFullSpanItem -> newItem is StrategyOverviewFullSpanItem
                    oldItem is RetryItemState -> newItem is RetryItemState
                    oldItem is EmptyItemState -> newItem is EmptyItemState
                    oldItem is StrategyLoadingInvestedOnly -> newItem is StrategyLoadingInvestedOnly
                    oldItem is StrategyLoadingWithInvested -> newItem is StrategyLoadingWithInvested
                    oldItem is TitleLoadingAlt -> newItem is TitleLoadingAlt
                    oldItem is TitleLoadingState -> newItem is TitleLoadingState
                    // Only invested, earned, target and pending decide the outcome; a difference
                    // in any other field of InvestmentSummaryItem dispatches no change.
                    oldItem is InvestmentSummaryItem ->
                        newItem is InvestmentSummaryItem
                            && oldItem.invested == newItem.invested
                            && oldItem.earned == newItem.earned
                            && oldItem.target == newItem.target
                            && oldItem.pending == newItem.pending
                    oldItem is StrategyCustomState ->
                        newItem is StrategyCustomState
                            && oldItem.invested == newItem.invested
                            && oldItem.target == newItem.target
                    // Detail and chart rows both compare the same pair of fields, titleRes and
                    // value.
                    oldItem is InvestmentDetailItem ->
                        newItem is InvestmentDetailItem
                            && oldItem.titleRes == newItem.titleRes
                            && oldItem.value == newItem.value
                    oldItem is StrategyChartItem ->
                        newItem is StrategyChartItem
                            && oldItem.titleRes == newItem.titleRes
                            && oldItem.value == newItem.value
                    else -> oldItem == newItem
                }
            }
            22 -> oldItem as DetailsItem == newItem
            23 -> oldItem as SelectDateModel == newItem
            24 -> oldItem as SuitabilityGroupReviewModel == newItem
            // These checks refine the type-only pairing done in areItemsTheSame: header rows
            // rebind only when headerName changes, and settings rows only when titleRes changes.
            25 -> {
                when (val model = oldItem as DashboardModel) {
                    is HeaderItem -> newItem is HeaderItem && model.headerName == newItem.headerName
                    is SettingsItem -> newItem is SettingsItem && model.titleRes == newItem.titleRes
                    is FooterItem -> {
                        // the footer only shows the app version, which cannot change at runtime
                        newItem is FooterItem && "1.68.0 (11167)" == "1.68.0 (11167)"
                    }
                }
            }
            26 -> oldItem as PersonalInformationItem == newItem
            27 -> oldItem as ObservableModel == newItem
            // Only selected and key count, so toggling selection rebinds the row, while
            // differences in other fields are ignored.
            28 -> with(oldItem as LanguageModel){(newItem as LanguageModel).selected == selected && newItem.key == key}
            else ->  oldItem as ChartItem== newItem
        }

    /**
     * DiffUtil calls this only for pairs whose contents differ, and the default ItemCallback
     * returns null. A non-null payload such as Unit reaches onBindViewHolder in the payload list,
     * and the default item animator then reuses the same view holder instead of cross-fading a
     * copy.
     */
    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        return when (type) {
            // Types 2 and 14 always return Unit, so every content change in those lists becomes a
            // partial rebind.
            2 -> Unit
            14 -> Unit
            21 -> when {
                // Only a switch row that stays a switch row gets Unit, so its view is updated in
                // place; any other pair, such as a loading row turning into content, uses the
                // default.
                oldItem is SwitchState && newItem is SwitchState -> Unit
                else -> super.getChangePayload(oldItem, newItem)
            }
            // Type 29 has no branch in the other two methods, so its items are handled as
            // ChartItem matched by id, and every content change here returns Unit.
            29 -> Unit
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
