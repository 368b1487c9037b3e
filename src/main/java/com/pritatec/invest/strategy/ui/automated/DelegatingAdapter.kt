package com.pritatec.invest.strategy.ui.automated

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener as v0_2
import app.binding2.DepositBinding
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.data.common.model.CountryModel
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewCallback
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewCombiner
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewHandler
import com.pritatec.loans.ui.LoansFragmentCallback
import com.pritatec.loans.ui.LoansViewModelCallback
import com.pritatec.money.ui.FundsTabStateHandler
import com.pritatec.money.ui.deposit.card.DepositCardEditAddressFragment
import app.overview.TripleFactory
import compat.ParcelableCompat
import app.dispatch3.DualInputMapper
import functions.Action
import functions.Function1
import functions.Function3
import functions.Function5
import functions.ValueConsumer
import functions.ValuePredicate
import app.account.distribution.LoansReturnHandler
import reauth.AuthReauthCoinTransfersAdapter
import viewutils.ViewUtils

/** Forwards every callback to [delegate]; [kind] selects which delegate type is expected. */
class DelegatingAdapter(val delegate: Any, val kind: Int) : Function1<Any, Any>, ValueConsumer<Any>, ValuePredicate<Any>, Function5<Any, Any, Any, Any, Any, Any>, Action, Function3<Any, Any, Any, Any>, v0_2 {
    /**
     * Only kinds 0, 2 and 9 pick a specific type. Any other kind casts to LoansViewModelCallback,
     * so a delegate that does not match its kind fails with ClassCastException on the first call.
     */
    override fun apply(t: Any): Any {
        when (kind) {
            0 -> return (delegate as LoansReturnHandler).invoke(t)
            2 -> return (delegate as DualInputMapper).invoke(t)
            9 -> return (delegate as StrategyOverviewHandler).invoke(t)
            else -> return (delegate as LoansViewModelCallback).invoke(t)
        }
    }
    /**
     * Ignores kind. The delegate must be a StrategyOverviewCombiner whenever this five-argument
     * form is used.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any, p5: Any): Any {
        return (delegate as StrategyOverviewCombiner).invoke(p1, p2, p3, p4, p5)
    }
    /**
     * Kinds 3, 5–7, 10, 13, 14 and 16–18 all go to StrategyOverviewHandler. Kinds without a case,
     * such as 0, 8 or 21, fall through to FundsTabStateHandler.
     */
    override fun accept(p0: Any) {
        when (kind) {
            1 -> (delegate as StrategyOverviewCallback).invoke(p0)
            3 -> (delegate as StrategyOverviewHandler).invoke(p0)
            5 -> (delegate as StrategyOverviewHandler).invoke(p0)
            6 -> (delegate as StrategyOverviewHandler).invoke(p0)
            7 -> (delegate as StrategyOverviewHandler).invoke(p0)
            10 -> (delegate as StrategyOverviewHandler).invoke(p0)
            13 -> (delegate as StrategyOverviewHandler).invoke(p0)
            14 -> (delegate as StrategyOverviewHandler).invoke(p0)
            16 -> (delegate as StrategyOverviewHandler).invoke(p0)
            17 -> (delegate as StrategyOverviewHandler).invoke(p0)
            18 -> (delegate as StrategyOverviewHandler).invoke(p0)
            19 -> (delegate as DualInputMapper).invoke(p0)
            20 -> (delegate as LoansFragmentCallback).invoke(p0)
            22, 24, 23, 25 -> (delegate as LoansViewModelCallback).invoke(p0)
            26 -> (delegate as FundsTabStateHandler).invoke(p0)
            27 -> (delegate as FundsTabStateHandler).invoke(p0)
            else -> (delegate as FundsTabStateHandler).invoke(p0)
        }
    }
    /**
     * The result bundle must hold a CountryModel under KEY_COUNTRY, or this throws
     * IllegalArgumentException. The s argument is not read.
     */
    override fun onFragmentResult(s: String, result: Bundle) {
        val key = "KEY_COUNTRY"
        // On API 33 and later the value comes from ParcelableCompat. Before that the untyped
        // getParcelable is used, and a value that is not a CountryModel becomes null.
        val value: Parcelable? = if (Build.VERSION.SDK_INT >= 33) ParcelableCompat.getCountryParcelable(result) as Parcelable? else result.getParcelable<Parcelable>(key) as? CountryModel
        if (value == null) {
            throw IllegalArgumentException("Parcelable with key=$key not found.")
        }
        val countryModel = value as CountryModel
        val fragment = delegate as DepositCardEditAddressFragment
        // CountryModel.none hides the country field and returns without calling showCountry.
        if (countryModel == CountryModel.none) {
            // The view is only touched while a binding is present. With no binding the visibility
            // change is skipped silently.
            if (fragment.binding != null) {
                ViewUtils.setVisible((fragment.requireBinding() as DepositBinding).depositCardCountry, false)
            }
            return
        }
        if (fragment.binding != null) {
            ViewUtils.setVisible((fragment.requireBinding() as DepositBinding).depositCardCountry, true)
        }
        fragment.showCountry(countryModel)
    }
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        return (delegate as TripleFactory).invoke(p1, p2, p3)
    }
    override fun run() {
        (delegate as AuthReauthCoinTransfersAdapter).invoke()
    }
    /**
     * Both branches cast to ConfirmPinLambdas, and its result must be a Boolean or the cast
     * throws.
     */
    override fun test(t: Any): Boolean {
        when (kind) {
            4 -> return (delegate as ConfirmPinLambdas).invoke(t) as Boolean
            else -> return (delegate as ConfirmPinLambdas).invoke(t) as Boolean
        }
    }
}
