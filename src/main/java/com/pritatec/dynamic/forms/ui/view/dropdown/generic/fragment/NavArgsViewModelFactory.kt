package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment

import app.databinding.StrategyCreationCallback
import strategy.StrategyOverviewCallback

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

import app.estate.navigation.FragmentArgumentsProvider
import app.sms.binding.ValidateCodeFragmentAction
import app.ui.args.ArgumentsProvider
import app.forms.ui.FragmentCallback

import com.pritatec.dynamic.forms.ui.WelnoNoFragment
import com.pritatec.dynamic.forms.ui.WelnoNoFragmentArgs
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceFragment
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceFragmentArgs
import com.pritatec.estate.ui.dashboard.RealEstateDashboardFragment
import com.pritatec.estate.ui.dashboard.RealEstateDashboardFragmentArgs
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragment
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragmentArgs
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragment
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragmentArgs
import com.pritatec.etfs.ui.invest.sell.JalneVoFragment
import com.pritatec.etfs.ui.invest.sell.JalneVoFragmentArgs
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragmentArgs
import com.pritatec.etfs.ui.landing.TorraNoFragment
import com.pritatec.etfs.ui.landing.TorraNoFragmentArgs
import com.pritatec.etfs.ui.main.EtfsMainFragment
import com.pritatec.etfs.ui.main.EtfsMainFragmentArgs
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragment
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragmentArgs
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragmentArgs
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragment
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragmentArgs
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragmentArgs
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragmentArgs
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragmentArgs
import com.pritatec.overview.ui.currency.statement.AccountStatementArgumentsSupplier
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment
import com.pritatec.overview.ui.currency.statement.AccountStatementFragmentArgs
import com.pritatec.overview.ui.currency.statement.select.SelectDateArgumentsSupplier
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragment
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragmentArgs
import com.pritatec.problem.payments.overdue.ui.OverdueFragment
import com.pritatec.problem.payments.overdue.ui.OverdueFragmentArgs
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseFragment
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseFragmentArgs
import com.pritatec.recap.ui.recap.RecapFragment
import com.pritatec.recap.ui.recap.RecapFragmentArgs
import com.pritatec.sms.ui.validate.ValidateCodeFragment
import com.pritatec.sms.ui.validate.ValidateCodeFragmentArgs
import com.pritatec.suitability.ui.group.SuitabilityGroupFragment
import com.pritatec.suitability.ui.group.SuitabilityGroupFragmentArgs
import com.pritatec.verification.flow.ui.VerificationFlowFragment
import com.pritatec.verification.flow.ui.VerificationFlowFragmentArgs

/**
 * Builds one ViewModel for one fragment. The fragment's navigation arguments are read when the
 * ViewModel is created and passed to factory, and factory's result is returned as the requested
 * type. The fragment is also the saved-state owner, so defaultArgs seed the SavedStateHandle.
 */
class NavArgsViewModelFactory(
    @JvmField val fragment: Fragment,
    @JvmField val factory: (Any) -> Any,
    defaultArgs: Bundle?,
    kind: Int,
) : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
    /**
     * kind is fixed for each instance and must match the runtime class of fragment. Every branch
     * below casts fragment to one concrete type, so a mismatch throws ClassCastException.
     */
    @JvmField val kind = kind

    /**
     * key, modelClass and handle are not used. The result comes entirely from factory, so the
     * handle is never handed on and the requested class does not change what is built. Reading
     * value runs the supplier and parses the Bundle at once, so this must only run after the
     * fragment's arguments are set. A missing required argument throws from the generated
     * fromBundle. Each call builds a new NavArgsLazy, so parsed arguments are not cached between
     * calls.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // kind selects which fragment's navigation arguments are passed to the factory
        val args: NavArgs = when (this.kind) {
            // Kind 0 is the only branch whose fragment and args classes live in this package.
            0 -> {
                NavArgsLazy(
                    GenericDropDownFragmentArgs::class,
                    GenericDropDownFragmentArgumentsSupplier(
                        this.fragment as GenericDropDownFragment
                    )
                ).value
            }
            // FragmentArgumentsProvider and ArgumentsProvider branches pass an integer along with
            // the fragment; it goes to the provider constructor unchanged. Other branches use a
            // single-argument supplier class instead.
            1 -> {
                NavArgsLazy(
                    MultipleChoiceFragmentArgs::class,
                    FragmentArgumentsProvider(
                        this.fragment as MultipleChoiceFragment, 21
                    )
                ).value
            }
            2 -> {
                NavArgsLazy(
                    RealEstateDashboardFragmentArgs::class,
                    FragmentArgumentsProvider(
                        this.fragment as RealEstateDashboardFragment, 22
                    )
                ).value
            }
            3 -> {
                NavArgsLazy(
                    RealEstateDepositConfirmationFragmentArgs::class,
                    FragmentArgumentsProvider(
                        this.fragment as RealEstateDepositConfirmationFragment, 23
                    )
                ).value
            }
            4 -> {
                NavArgsLazy(
                    StrategyOverviewFragmentArgs::class,
                    StrategyOverviewCallback(
                        this.fragment as StrategyOverviewFragment
                    )
                ).value
            }
            5 -> {
                NavArgsLazy(
                    WithdrawConfirmationFragmentArgs::class,
                    FragmentArgumentsProvider(
                        this.fragment as WithdrawConfirmationFragment, 24
                    )
                ).value
            }
            6 -> {
                NavArgsLazy(
                    AccountStatementFragmentArgs::class,
                    AccountStatementArgumentsSupplier(
                        this.fragment as AccountStatementFragment
                    )
                ).value
            }
            7 -> {
                NavArgsLazy(
                    SelectDateFragmentArgs::class,
                    SelectDateArgumentsSupplier(
                        this.fragment as SelectDateFragment
                    )
                ).value
            }
            8 -> {
                NavArgsLazy(
                    OverdueCaseFragmentArgs::class,
                    FragmentArgumentsProvider(
                        this.fragment as OverdueCaseFragment, 25
                    )
                ).value
            }
            9 -> {
                NavArgsLazy(
                    ValidateCodeFragmentArgs::class,
                    ValidateCodeFragmentAction(
                        this.fragment as ValidateCodeFragment
                    )
                ).value
            }
            10 -> {
                NavArgsLazy(
                    SuitabilityGroupFragmentArgs::class,
                    FragmentArgumentsProvider(
                        this.fragment as SuitabilityGroupFragment, 26
                    )
                ).value
            }
            11 -> {
                NavArgsLazy(
                    LanviLioConfirmationFragmentArgs::class,
                    FragmentArgumentsProvider(
                        this.fragment as LanviLioConfirmationFragment, 27
                    )
                ).value
            }
            12 -> {
                NavArgsLazy(
                    RecapFragmentArgs::class,
                    FragmentArgumentsProvider(
                        this.fragment as RecapFragment, 28
                    )
                ).value
            }
            13 -> {
                NavArgsLazy(
                    JalneVoFragmentArgs::class,
                    FragmentArgumentsProvider(
                        this.fragment as JalneVoFragment, 29
                    )
                ).value
            }
            14 -> {
                NavArgsLazy(
                    StrategyCreationFragmentArgs::class,
                    StrategyCreationCallback(
                        this.fragment as StrategyCreationFragment
                    )
                ).value
            }
            15 -> {
                NavArgsLazy(
                    JalneVoConfirmationFragmentArgs::class,
                    ArgumentsProvider(
                        this.fragment as JalneVoConfirmationFragment, 0
                    )
                ).value
            }
            16 -> {
                NavArgsLazy(
                    TorraNoFragmentArgs::class,
                    ArgumentsProvider(
                        this.fragment as TorraNoFragment, 1
                    )
                ).value
            }
            17 -> {
                NavArgsLazy(
                    StrategyCashOutFragmentArgs::class,
                    ArgumentsProvider(
                        this.fragment as StrategyCashOutFragment, 2
                    )
                ).value
            }
            18 -> {
                NavArgsLazy(
                    EtfsMainFragmentArgs::class,
                    ArgumentsProvider(
                        this.fragment as EtfsMainFragment, 3
                    )
                ).value
            }
            19 -> {
                NavArgsLazy(
                    StrategyChangeTargetFragmentArgs::class,
                    ArgumentsProvider(
                        this.fragment as StrategyChangeTargetFragment, 4
                    )
                ).value
            }
            20 -> {
                NavArgsLazy(
                    WelnoNoFragmentArgs::class,
                    FragmentCallback(
                        this.fragment as WelnoNoFragment
                    )
                ).value
            }
            21 -> {
                NavArgsLazy(
                    VerificationFlowFragmentArgs::class,
                    ArgumentsProvider(
                        this.fragment as VerificationFlowFragment, 22
                    )
                ).value
            }
            22 -> {
                NavArgsLazy(
                    LoansManagePortfoliosFragmentArgs::class,
                    ArgumentsProvider(
                        this.fragment as LoansManagePortfoliosFragment, 26
                    )
                ).value
            }
            else -> {
                // Every kind outside 0 to 22, including negative values, ends here. An unknown
                // kind is therefore only caught when the cast to OverdueFragment fails.
                NavArgsLazy(
                    OverdueFragmentArgs::class,
                    ArgumentsProvider(
                        this.fragment as OverdueFragment, 27
                    )
                ).value
            }
        }
        // The cast to T is unchecked because of erasure, so a result of the wrong type is not
        // caught on this line.
        return this.factory.invoke(args) as T
    }
}
