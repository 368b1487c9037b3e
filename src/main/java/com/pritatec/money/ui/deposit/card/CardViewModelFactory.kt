/*
 * Creates a ViewModel by calling the stored zero-argument creator after casting it to one of
 * sixteen types picked by factoryIndex. As an AbstractSavedStateViewModelFactory it is handed a
 * key, a model class and a SavedStateHandle for each request. The result still depends only on
 * creator and factoryIndex, so the two must be passed as a matching pair.
 */
package com.pritatec.money.ui.deposit.card

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pritatec.money.ui.deposit.manual.DepositManualViewModelFactory
import com.pritatec.money.ui.deposit.plaid.PlaidLandingAction
import com.pritatec.residence.ui.live.ResidenceLiveProvider
import com.pritatec.residence.ui.tax.ResidenceTaxLambda
import com.pritatec.signup.ui.legal.SignupLegalLazyProvider
import com.pritatec.signup.ui.personal.PersonalInfoFactory
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewFactory
import invest.dradanor.ui.SlidingStrategyLambda
import app.ui.state.ViewModelFactory
import app.overview2.OverviewActions
import di.marker.LazyProvider
import app.taxnumber.TaxNumberArgsSupplier
import app.countries.ui.CountryPickFactory
import app.binding6.DeferredInvoker

/**
 * General [ViewModelProvider.Factory] to create ViewModels.
 */
internal class CardViewModelFactory(
    owner: Fragment,
    private val creator: Function0<*>,
    lifecycleCreator: Bundle?,
    private val factoryIndex: Int
) : AbstractSavedStateViewModelFactory(owner, lifecycleCreator) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        val viewModel = when (factoryIndex) {
            0 -> (creator as DepositCardInitializer).invoke()
            1 -> (creator as DepositManualViewModelFactory).invoke()
            2 -> (creator as PlaidLandingAction).invoke()
            3 -> (creator as ResidenceLiveProvider).invoke()
            4 -> (creator as ResidenceTaxLambda).invoke()
            5 -> (creator as SignupLegalLazyProvider).invoke()
            6 -> (creator as PersonalInfoFactory).invoke()
            7 -> (creator as SuitabilityGroupReviewFactory).invoke()
            8 -> (creator as SlidingStrategyLambda).invoke()
            9 -> (creator as ViewModelFactory).invoke()
            10 -> (creator as OverviewActions).invoke()
            11 -> (creator as LazyProvider).invoke()
            12 -> (creator as TaxNumberArgsSupplier).invoke()
            13 -> (creator as () -> Any?).invoke()
            14 -> (creator as CountryPickFactory).invoke()
            else -> (creator as DeferredInvoker).invoke()
        }
        // T is erased at runtime, so a result of the wrong class is not caught here but where the
        // caller first uses it.
        return viewModel as T
    }
}
