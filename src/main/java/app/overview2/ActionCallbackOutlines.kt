// Moved aside from ActionCallback.kt (app.overview2), unchanged, and not in the build: the kinds that nothing in the
// tree builds (only ComposeItemRenderer, itself out of the build, builds kind 9). They read other versions of the
// overview's products and callbacks (LoansProduct, BondsProduct, OverviewCallbacks, OverviewContent, ItemCallbacks),
// of the theme view model, the tax number and country item bindings, the verification flow's clicks, Braze's
// internals (BrazeActionParser.j, StepData.e) and StoryScreenTracker, which exist nowhere in these forms.

package app.overview2

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import com.braze.enums.Channel
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData
import com.pritatec.account.ui.settings.theme.ThemeFragment
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.chart.ChartInfoView
import com.pritatec.core.ui.chart.ChartView
import com.pritatec.countries.ui.CountryInputView
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.etfs.ui.main.EtfsArgs
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewArgs
import com.pritatec.loans.ui.LoansArgs
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import com.pritatec.loans.ui.priority.ChangeLoansPriorityArgs
import com.pritatec.money.keep.available.ui.KeepAvailableArgs
import com.pritatec.residence.ui.tax.number.TaxNumberInputView
import com.pritatec.verification.flow.ui.VerificationFlowFragment
import app.ui.binding.ButtonBinding
import app.binding.ChartScreenBinding
import app.binding.ShimmerBalanceBinding
import residence.tax.binding.TaxNumberBinding
import residence.tax.binding.TaxNumberBindingImpl
import app.ui.databinding3.CountryItemBinding
import app.ui.databinding3.CountryItemBindingBase
import app.popup.NoticeDialogFragment
import app.theme.state.ThemeViewModel
import theme.ThemeMode
import app.strategy.nav.StrategyItem
import app.story.analytics.StoryScreenTracker
import app.items.ItemCallbacks
import app.items.ItemModel

/**
 * One callback object whose kind picks the body that invoke runs. Target and arg are untyped, and
 * each branch casts them to the types its kind expects, so a mismatched pair fails with
 * ClassCastException only when invoked, not when built. Any kind without its own branch, such as
 * 0, 1, 6, 13, 15 or 16, falls to else.
 */
private class ActionCallbackOutlines(val kind: Int, val target: Any?, val arg: Any?) {
   /**
    * The navigation and click kinds return Unit. Kinds 11 and 12 return whatever their call
    * returns, and kinds 17 and 20 return the inflated binding.
    */
   fun invoke(): Any? {
      when (kind) {
         // Kinds 2 to 8 and 21 share one shape. Arg is a product or item that carries navigation
         // args, and target is a one-argument function that is given those args. The function's
         // return value is dropped.
         2 -> {
            val args: LoansArgs = (arg as LoansProduct).args
            (target as Function1<Any?, Any?>).invoke(args)
            return Unit
         }
         3 -> {
            val args: LoansNeverInvestedArgs = (arg as LoansNeverInvestedProduct).args
            (target as Function1<Any?, Any?>).invoke(args)
            return Unit
         }
         4 -> {
            val args: BondsArgs = (arg as BondsProduct).args
            (target as Function1<Any?, Any?>).invoke(args)
            return Unit
         }
         5 -> {
            val args: EtfsArgs = (arg as EtfsProduct).args
            (target as Function1<Any?, Any?>).invoke(args)
            return Unit
         }
         7 -> {
            val args: RealEstateArgs = (arg as RealEstateProduct).args
            (target as Function1<Any?, Any?>).invoke(args)
            return Unit
         }
         8 -> {
            val args: MelviToArgs = (arg as MelviToProduct).args
            (target as Function1<Any?, Any?>).invoke(args)
            return Unit
         }
         // Kind 9 treats target as the overview callbacks and arg as the overview content. The
         // account switch callback receives the args nested in the content's account balance.
         9 -> {
            (target as OverviewCallbacks).onAccountSwitchClick.invoke((arg as OverviewContent).accountBalance.accountSwitch.args)
            return Unit
         }
         // Kind 10 passes the content's header to the header click callback.
         10 -> {
            (target as OverviewCallbacks).onHeaderClick.invoke((arg as OverviewContent).header)
            return Unit
         }
         // Unlike the other branches, kinds 11 and 12 hand their call's result back to the caller
         // instead of Unit.
         11 -> return BrazeActionParser.j(target as Channel, arg as Uri)
         12 -> return StepData.e(target as IntRange, arg as StepData)
         // Kind 14 applies a chosen theme mode in two steps. It first updates the view model's
         // style state, then saves the same mode through the theme repository's preferences.
         14 -> {
            val viewModel: ThemeViewModel = (target as ThemeFragment).viewModel
            val style = arg as ThemeMode
            viewModel.styleState.update(style)
            viewModel.themeRepository.preferences.saveStyle(style)
            return Unit
         }
         // Kind 17 inflates a TaxNumberBinding with attachToParent true, so the binding's root
         // becomes a child of the input view that arg supplies.
         17 -> {
            val context = target as Context
            val view = arg as TaxNumberInputView
            val inflater = LayoutInflater.from(context)
            val binding = androidx.databinding.DataBindingUtil.inflate(inflater, 2131558882, view, true,
               androidx.databinding.DataBindingUtil.getDefaultComponent()) as TaxNumberBinding
            // Bind the input view, mark it dirty and request a rebind
            val bindingImpl = binding as TaxNumberBindingImpl
            bindingImpl.view = view
            // The dirty bit is ORed in while holding the binding's own lock. This keeps the
            // read-modify-write atomic against other code that locks the same binding.
            synchronized(bindingImpl) {
               bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 4L
            }
            bindingImpl.p(37)
            bindingImpl.H()
            return binding
         }
         // Kind 18 first dismisses the notice dialog. It then sends one Unit to the verification
         // view model's clicks and returns that same Unit.
         18 -> {
            (target as NoticeDialogFragment).dismissInternal(false, false, false)
            val clicks = (arg as VerificationFlowFragment).viewModel.clicks
            val unit = Unit
            clicks.send(unit)
            return unit
         }
         // Kind 19 calls the item click callback with the value held by the item model.
         19 -> {
            (target as ItemCallbacks).onItemClick.invoke((arg as ItemModel).value)
            return Unit
         }
         // Kind 20 follows the same steps as kind 17, but for a CountryItemBinding inside a
         // country input view, and it sets a different dirty bit.
         20 -> {
            val context = target as Context
            val view = arg as CountryInputView
            val inflater = LayoutInflater.from(context)
            val binding = androidx.databinding.DataBindingUtil.inflate(inflater, 2131558525, view, true,
               androidx.databinding.DataBindingUtil.getDefaultComponent()) as CountryItemBinding
            // Bind the input view, mark it dirty and request a rebind
            val bindingImpl = binding as CountryItemBindingBase
            bindingImpl.view = view
            synchronized(bindingImpl) {
               bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 2L
            }
            bindingImpl.p(37)
            bindingImpl.H()
            return binding
         }
         21 -> {
            val args: StrategyOverviewArgs = (arg as StrategyItem).args
            (target as Function1<Any?, Any?>).invoke(args)
            return Unit
         }
         else -> {
            (target as Function0<*>).invoke()
            (arg as StoryScreenTracker).analyticsManager.logEvent(null, "overdue_case_faq_button_tapped")
            // In the fallback branch, target runs as a no-argument function before the FAQ tap
            // event is logged with a null first argument. If target throws, the event is never
            // logged.
            return Unit
         }
      }
   }
}
