package com.pritatec.invest.strategy.ui.automated

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import app.binding2.DepositBinding
import com.pritatec.data.common.model.CountryModel
import com.pritatec.money.ui.deposit.card.DepositCardEditAddressFragment
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import functions.Action
import io.reactivex.rxjava3.functions.Function
import functions.ValueConsumer
import functions.ValuePredicate

/**
 * Forwards every callback to [delegate], a Kotlin function of the matching arity (the strategy
 * overview, loans and funds handlers, the PIN predicates, the return-label mapper); a delegate of
 * another shape fails with ClassCastException on the first call. [kind] is kept for the callers.
 */
@Suppress("UNCHECKED_CAST")
class DelegatingAdapter(val delegate: Any, val kind: Int) : Function<Any, Any>, ValueConsumer<Any>, ValuePredicate<Any>, (Any, Any, Any, Any, Any) -> Any, Action, (Any, Any, Any) -> Any, FragmentResultListener {
    override fun apply(t: Any): Any = (delegate as (Any?) -> Any?).invoke(t)!!

    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any, p5: Any): Any =
        (delegate as (Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(p1, p2, p3, p4, p5)!!

    override fun accept(p0: Any) {
        (delegate as (Any?) -> Any?).invoke(p0)
    }

    /**
     * The result bundle must hold a CountryModel under KEY_COUNTRY, or this throws
     * IllegalArgumentException. The s argument is not read.
     */
    override fun onFragmentResult(s: String, result: Bundle) {
        val key = "KEY_COUNTRY"
        // On API 33 and later the value comes from BundleCompat. Before that the untyped
        // getParcelable is used, and a value that is not a CountryModel becomes null.
        val value: Parcelable? = if (Build.VERSION.SDK_INT >= 33) BundleCompat.getParcelable(result, key, CountryModel::class.java) else result.getParcelable<Parcelable>(key) as? CountryModel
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
                (fragment.binding as DepositBinding).optionsLayout.isVisible = false
            }
            return
        }
        if (fragment.binding != null) {
            (fragment.binding as DepositBinding).optionsLayout.isVisible = true
        }
        fragment.showCountry(countryModel)
    }
    override fun invoke(p1: Any, p2: Any, p3: Any): Any = (delegate as (Any?, Any?, Any?) -> Any?).invoke(p1, p2, p3)!!

    override fun run() {
        (delegate as () -> Any?).invoke()
    }

    /**
     * The delegate's result must be a Boolean or the cast throws.
     */
    override fun test(t: Any): Boolean = (delegate as (Any?) -> Any?).invoke(t) as Boolean
}
