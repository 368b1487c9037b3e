/*
 * Wraps one deferred UI action as a no-argument function. invoke picks a branch by kind and casts
 * target and payload to the types that branch expects. Most branches read an argument out of the
 * payload, such as details args, a cancel object or a state value, and pass it to a callback or
 * clicks object held as target. Others remove views, inflate data-binding layouts into a parent,
 * or slide a snack bar away. Kind 24 builds a second dispatcher of kind 15 for its animator
 * listener, so the snack bar's removal is itself deferred.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import bonds.landing.BondsLandingClicks
import bonds.landing.BondsLandingUiState
import app.compose.Clicks
import app.ui.binding.NumberInputBinding
import app.ui.binding.PinCodeBinding
import app.ui.binding.SuggestionListBinding
import app.realestate.InvestClicks as RealEstateInvestClicks
import realestate.dashboard.Investment as RealEstateInvestment
import app.estate.navigation.LandingClicks
import app.estate.navigation.RealEstateLandingUiState
import app.estate.invest.RealEstateOffer
import app.realestate.order.RealEstateOrder
import app.realestate.order.OrderCancel as RealEstateOrderCancel
import app.etf.strategy.toStrategyType
import invest.strategy.rangefilter.RangeFilterSheet
import ui.info.InfoModel
import app.bonds.details.InvestClicks
import bonds.invest.model.Investment
import app.account.distribution.ChartClicks
import app.account.distribution.LoansReturnContent
import app.ui.screen.OfferPreview
import app.bonds.order.Order
import app.bonds.order.Cancel as OrderCancel
import overdue.OverdueListElementUiModel
import app.popup.CallbackAnimatorListener as PopupAnimatorListener
import app.popup.PopupHelper
import app.functions.ReferralContent
import app.suitability.state.SuitabilityRequiredState
import app.suitability.state.SuitableState
import app.databinding.SmallInputToolbarBinding
import app.story.analytics.StoryScreenTracker

import com.pritatec.bonds.ui.invest.details.BondDetailsArgs
import com.pritatec.core.ui.input.small.SmallInputView
import com.pritatec.core.ui.input.suggestion.GalvoVikView
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView
import com.pritatec.docs.network.model.BaseProspectusItemDO
import com.pritatec.estate.ui.details.RealSoldaNexArgs
import com.pritatec.etfs.network.model.EtfStrategyType
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs

/**
 * Target and payload are untyped, and their meaning depends on kind. A cast to a function type
 * checks only the arity at runtime, so a callback with the wrong parameter types fails when it is
 * called, not at the cast.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Any {

    override fun invoke(): Any {
        // The when is the return value: action branches yield Unit, while kinds 20, 21 and 25
        // return the binding they inflate.
        return when (kind) {
            0 -> (target as (InfoModel) -> Unit)(payload as InfoModel)
            1 -> {
                // The text is read from the state when invoke runs, so the click sees the latest
                // typed value, not the one present when the dispatcher was built.
                val text = (payload as MutableState<String>).value
                (target as Clicks).onNextClick(text)
            }
            2 -> {
                val detailsArgs = (payload as Investment).detailsArgs
                (target as (BondDetailsArgs) -> Unit)(detailsArgs)
            }
            3 -> {
                val orderCancel = (payload as Order).cancel
                (target as (OrderCancel?) -> Unit)(orderCancel)
            }
            4 -> {
                val expanded = payload as MutableState<Boolean>
                // The state is flipped before it is read, so the logged action names the new
                // state: false becomes true and logs expand.
                expanded.value = !expanded.value
                val isExpanded = expanded.value
                val screenTracker = target as StoryScreenTracker
                val action = if (isExpanded) "expand" else "collapse"
                screenTracker.analytics.logEvent(bundleOf("action" to action), "overdue_expand_collapse_tapped")
                Unit
            }
            5 -> {
                (target as (OverdueListElementUiModel) -> Unit)(payload as OverdueListElementUiModel)
            }
            6 -> {
                val detailsArgs = (payload as OfferPreview).args
                (target as (BondDetailsArgs) -> Unit)(detailsArgs)
            }
            // Kind 8 serves bond prospectus documents and kind 18 the real estate ones; both
            // forward the document unchanged to the onDocClick callback.
            8 -> {
                (target as InvestClicks).onDocClick.invoke(payload as BaseProspectusItemDO.DocumentDO)
            }
            9 -> {
                val detailsArgs = (payload as LoansReturnContent).monthSelected.detailsArgs
                (target as ChartClicks).onSeeDetailsClick(detailsArgs)
            }
            11 -> {
                val args = (payload as BondsLandingUiState).args
                // The compiled landing clicks type the callback with Unit; it is handed the args.
                ((target as BondsLandingClicks).onInvestClick as (Any?) -> Unit).invoke(args)
            }
            12 -> {
                val suitableState = payload as SuitableState
                (target as (String, StrategyCreationArgs) -> Unit)(suitableState.strategyName, suitableState.args)
            }
            13 -> {
                val webArgs = (payload as SuitabilityRequiredState).args
                (target as (SuitabilityWebArgs) -> Unit)(webArgs)
            }
            // Kinds 14 and 15 detach the payload from the target ViewGroup; kind 15 accepts any
            // ViewGroup and is the one kind 24 schedules.
            14 -> {
                (target as ViewGroup).removeView(payload as RelativeLayout)
            }
            15 -> {
                (target as ViewGroup).removeView(payload as ViewGroup)
            }
            16 -> {
                val detailsArgs = (payload as RealEstateInvestment).detailsArgs
                (target as (RealSoldaNexArgs) -> Unit)(detailsArgs)
            }
            17 -> {
                val orderCancel = (payload as RealEstateOrder).cancel
                (target as (RealEstateOrderCancel?) -> Unit)(orderCancel)
            }
            18 -> {
                (target as RealEstateInvestClicks).onDocClick.invoke(payload as BaseProspectusItemDO.DocumentDO)
            }
            19 -> {
                val detailsArgs = (payload as RealEstateOffer).detailsArgs
                (target as (RealSoldaNexArgs) -> Unit)(detailsArgs)
            }
            // attachToParent is true, so the inflated small_input_view layout is added straight
            // into the SmallInputView given as payload, with the Context only supplying the
            // inflater; kind 21 does the same for the suggestion view.
            20 -> DataBindingUtil.inflate<NumberInputBinding>(
                LayoutInflater.from(target as Context),
                com.pritatec.core.R.layout.small_input_view,
                payload as SmallInputView,
                true
            )
            21 -> DataBindingUtil.inflate<SuggestionListBinding>(
                LayoutInflater.from(target as Context),
                com.pritatec.core.R.layout.input_suggestion_view,
                payload as GalvoVikView,
                true
            )
            22 -> {
                val args = (payload as RealEstateLandingUiState).args
                (target as LandingClicks).onInvestClick.invoke(args)
            }
            24 -> {
                // Target is a flag and payload the sheet: true shows the sheet's snack bar over
                // its toolbar, false slides it out.
                val noData = target as Boolean
                val sheet = payload as RangeFilterSheet
                if (noData)
                    PopupHelper.showSnackBar(
                        (sheet.binding as SmallInputToolbarBinding).toolbar,
                        sheet.snackBar
                    )
                else {
                    val parentView = (sheet.binding as SmallInputToolbarBinding).toolbar
                    val snackBar = sheet.snackBar
                    // Slide the snack bar away, then detach it from the toolbar layout
                    val animator = ObjectAnimator.ofFloat(snackBar, "translationY", -50.0f, 200.0f)
                    // The snack bar moves from 50 px above its place to 200 px below over 200 ms,
                    // with no start delay.
                    animator.startDelay = 0L
                    animator.duration = 200L
                    // The listener gets a kind-15 dispatcher that removes the snack bar from the
                    // toolbar; kind 15 casts the payload to ViewGroup, so the sheet's snack bar
                    // must be one.
                    animator.addListener(PopupAnimatorListener(0, ActionDispatcher(15, parentView, snackBar)))
                    animator.start()
                }
                Unit
            }
            25 -> {
                val ctx = target as Context
                val pinKeyboard = payload as PinKeyboardView
                // The pin code layout is inflated into the keyboard view, and that same view is
                // then set as the binding's pinKeyboard variable so the layout can use it; also
                // returns the binding.
                PinCodeBinding
                    .inflate(LayoutInflater.from(ctx), pinKeyboard, true)
                    .also {
                        it.pinKeyboard = pinKeyboard
                    }
            }
            else -> {
                // Every kind not matched above lands here: target is the slider state, whose
                // Number value is turned into a Float (3 becomes 3.0f) before toStrategyType maps
                // it and the payload state receives the result.
                val sliderState = target as MutableState<Number>
                val strategyType = EtfStrategyType.Companion.toStrategyType(sliderState.value.toFloat())
                (payload as MutableState<EtfStrategyType>).value = strategyType
            }
        }
    }
}
