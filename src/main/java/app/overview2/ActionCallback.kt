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

// Runs one of several actions, chosen by kind, on the given target and argument
public class ActionCallback(@JvmField public val kind: Int, @JvmField public val target: Any?, @JvmField public val arg: Any?) : Function0<Any?> {
   /**
    * Every branch casts target and arg without checks. A kind paired with the wrong types is
    * accepted at construction and throws ClassCastException only when invoked.
    */
   @Suppress("UNCHECKED_CAST")
   public override operator fun invoke(): Any? {
      // Kinds 0 to 8, 21 and 22 pass args to target as a one-argument function. Any value outside
      // 0 to 22, negatives included, falls through to else.
      when (kind) {
         0 -> {
            val args: MelviToArgs = (arg as MelviToMaintenance).args
            (target as Function1<Any?, Any?>).invoke(args)
            return Unit
         }
         1 -> {
            val args: KeepAvailableArgs = (arg as Money).keepAvailable.args
            (target as Function1<Any?, Any?>).invoke(args)
            return Unit
         }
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
         6 -> {
            val args: EtfsArgs = (arg as EtfsMaintenance).args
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
         // ComposeItemRenderer remembers this kind as the account switch click, so it must keep
         // reading the chooser args from content.
         9 -> {
            (target as OverviewCallbacks).onAccountSwitchClick.invoke((arg as OverviewContent).accountBalance.accountSwitch.args)
            return Unit
         }
         10 -> {
            (target as OverviewCallbacks).onHeaderClick.invoke((arg as OverviewContent).header)
            return Unit
         }
         // Kinds 11 and 12 return the library result; the other non-inflating kinds return Unit.
         11 -> return BrazeActionParser.j(target as Channel, arg as Uri)
         12 -> return StepData.e(target as IntRange, arg as StepData)
         13 -> {
            // Inflates into the given view with attach set to true, and returns the binding for
            // the caller to keep.
            val inflater = LayoutInflater.from(target as Context)
            val binding = androidx.databinding.DataBindingUtil.inflate(inflater, 2131558472, arg as PreloaderButton, true,
               androidx.databinding.DataBindingUtil.getDefaultComponent()) as ButtonBinding
            return binding
         }
         14 -> {
            val viewModel: ThemeViewModel = (target as ThemeFragment).viewModel
            val style = arg as ThemeMode
            // The visible style state is updated first, then the same style is saved, so state and
            // preference never get different values.
            viewModel.styleState.update(style)
            viewModel.themeRepository.preferences.saveStyle(style)
            return Unit
         }
         15 -> {
            val inflater = LayoutInflater.from(target as Context)
            return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558489, arg as ChartInfoView, true,
               androidx.databinding.DataBindingUtil.getDefaultComponent()) as ShimmerBalanceBinding
         }
         16 -> {
            val inflater = LayoutInflater.from(target as Context)
            return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558491, arg as ChartView, true,
               androidx.databinding.DataBindingUtil.getDefaultComponent()) as ChartScreenBinding
         }
         17 -> {
            val context = target as Context
            val view = arg as TaxNumberInputView
            val inflater = LayoutInflater.from(context)
            val binding = androidx.databinding.DataBindingUtil.inflate(inflater, 2131558882, view, true,
               androidx.databinding.DataBindingUtil.getDefaultComponent()) as TaxNumberBinding
            // Bind the input view, mark it dirty and request a rebind
            val bindingImpl = binding as TaxNumberBindingImpl
            // The view is assigned before the flag and rebind below, so the rebind sees the new
            // view.
            bindingImpl.view = view
            // dirtyFlags is changed only while holding the binding's monitor, so the read and OR
            // are not interleaved with another update.
            synchronized(bindingImpl) {
               bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 4L
            }
            bindingImpl.p(37)
            bindingImpl.H()
            return binding
         }
         18 -> {
            (target as NoticeDialogFragment).dismissInternal(false, false, false)
            val clicks = (arg as VerificationFlowFragment).viewModel.clicks
            val unit = Unit
            clicks.send(unit)
            return unit
         }
         19 -> {
            (target as ItemCallbacks).onItemClick.invoke((arg as ItemModel).value)
            return Unit
         }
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
         22 -> {
            (target as Function1<Any?, Any?>).invoke(arg as ChangeLoansPriorityArgs)
            return Unit
         }
         else -> {
            (target as Function0<*>).invoke()
            (arg as StoryScreenTracker).analyticsManager.logEvent(null, "overdue_case_faq_button_tapped")
            // target runs before the event is logged, so if target throws, nothing is logged.
            return Unit
         }
      }
   }
}
