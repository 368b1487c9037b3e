package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import kotlin.reflect.KClass

import com.pritatec.dynamic.forms.ui.WelnoNoFragmentArgs
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceFragmentArgs
import com.pritatec.estate.ui.dashboard.RealEstateDashboardFragmentArgs
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragmentArgs
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragmentArgs
import com.pritatec.etfs.ui.invest.sell.JalneVoFragmentArgs
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragmentArgs
import com.pritatec.etfs.ui.landing.TorraNoFragmentArgs
import com.pritatec.etfs.ui.main.EtfsMainFragmentArgs
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragmentArgs
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragmentArgs
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragmentArgs
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragmentArgs
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragmentArgs
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragmentArgs
import com.pritatec.overview.ui.currency.statement.AccountStatementFragmentArgs
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragmentArgs
import com.pritatec.problem.payments.overdue.ui.OverdueFragmentArgs
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseFragmentArgs
import com.pritatec.recap.ui.recap.RecapFragmentArgs
import com.pritatec.sms.ui.validate.ValidateCodeFragmentArgs
import com.pritatec.suitability.ui.group.SuitabilityGroupFragmentArgs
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
     * kind is fixed for each instance and names the fragment's navigation-arguments class (0 the
     * generic drop-down, 1 multiple choice, ... 22 the loans portfolios, any other the overdue screen).
     */
    @JvmField val kind = kind

    /**
     * key, modelClass and handle are not used. The result comes entirely from factory, so the
     * handle is never handed on and the requested class does not change what is built. Reading
     * value reads the Bundle and parses it at once, so this must only run after the
     * fragment's arguments are set. A missing required argument throws from the generated
     * fromBundle. Each call builds a new NavArgsLazy, so parsed arguments are not cached between
     * calls.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // kind selects which fragment's navigation arguments are passed to the factory
        val argsClass: KClass<out NavArgs> = when (this.kind) {
            0 -> GenericDropDownFragmentArgs::class
            1 -> MultipleChoiceFragmentArgs::class
            2 -> RealEstateDashboardFragmentArgs::class
            3 -> RealEstateDepositConfirmationFragmentArgs::class
            4 -> StrategyOverviewFragmentArgs::class
            5 -> WithdrawConfirmationFragmentArgs::class
            6 -> AccountStatementFragmentArgs::class
            7 -> SelectDateFragmentArgs::class
            8 -> OverdueCaseFragmentArgs::class
            9 -> ValidateCodeFragmentArgs::class
            10 -> SuitabilityGroupFragmentArgs::class
            11 -> LanviLioConfirmationFragmentArgs::class
            12 -> RecapFragmentArgs::class
            13 -> JalneVoFragmentArgs::class
            14 -> StrategyCreationFragmentArgs::class
            15 -> JalneVoConfirmationFragmentArgs::class
            16 -> TorraNoFragmentArgs::class
            17 -> StrategyCashOutFragmentArgs::class
            18 -> EtfsMainFragmentArgs::class
            19 -> StrategyChangeTargetFragmentArgs::class
            20 -> WelnoNoFragmentArgs::class
            21 -> VerificationFlowFragmentArgs::class
            22 -> LoansManagePortfoliosFragmentArgs::class
            else -> OverdueFragmentArgs::class
        }
        // Reads the fragment's arguments Bundle as the navArgs() delegate does: a fragment created
        // without arguments fails with IllegalStateException naming it.
        val args: NavArgs = NavArgsLazy(argsClass) {
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }.value
        // The cast to T is unchecked because of erasure, so a result of the wrong type is not
        // caught on this line.
        return this.factory.invoke(args) as T
    }
}
