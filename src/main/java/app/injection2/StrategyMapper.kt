/*
 * Picks one small transformation by kind. It can turn a filter item's checked flag, or a list of
 * items, into Observables, or edit copies of DradaNorCreationModel's interest-and-term and
 * per-loan investment parts. It can also step one link along a Context or NavDestination chain,
 * reach a View's parent or NavController tag, or set options on navigation builders. Several kinds
 * return Unit and ignore their input. Unlisted kinds return the model's name value, or an empty
 * string when it is missing.
 */
package app.injection2

import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.R
import androidx.navigation.PopUpToBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import app.ui.common.UiHelpers

import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel

import ef.O_2

import java.lang.ref.WeakReference

import kotlin.Function1

/** Several small mapping lambdas in one class; [kind] selects which one runs. */
class StrategyMapper(val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(origin: Any?): Any? = when(kind) {
        0 -> UiHelpers.toObservable((origin as LoanTypeFilterItem).checked)
        // Wraps kind 0 in DelegatingCallback kind 0, so each item's checked flag is mapped through
        // apply_2. The flags are merged: each never completes, so a concatenation saw only the first.
        1 -> { io.reactivex.rxjava3.core.Observable.fromIterable(origin as List<Any>).flatMap(DelegatingCallback(StrategyMapper(0), 0) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.ObservableSource<Any>>, false, io.reactivex.rxjava3.core.Observable.bufferSize(), io.reactivex.rxjava3.core.Observable.bufferSize()) }
        2 -> Unit
        3 -> Unit
        // Keeps every existing bound and passes true as the first argument. With no
        // interestAndTerm yet, all bounds and the config are null.
        4 -> { (origin as DradaNorCreationModel).copy(interestAndTerm = DradaNorCreationModel.InterestAndTerm(true,interestFrom = origin.interestAndTerm?.interestFrom, interestTo = origin.interestAndTerm?.interestTo, termFrom = origin.interestAndTerm?.termFrom, termTo = origin.interestAndTerm?.termTo, config = origin.interestAndTerm?.config)) }
        5 -> (origin as DradaNorCreationModel).copy(interestAndTerm = null)
        // Copies with false as the first argument, and a null interestAndTerm stays null.
        6 -> { (origin as DradaNorCreationModel).copy(interestAndTerm = origin.interestAndTerm?.copy(false)) }
        7 -> Unit
        8 -> Unit
        10 -> Unit
        11 -> Unit
        // A present currency name becomes a one-value Observable. A missing target, config or name
        // gives O_2.d instead.
        12 -> { (origin as DradaNorCreationModel).target?.config?.currencyName?.run { io.reactivex.rxjava3.core.Observable.just(this) } ?: O_2.d }
        13 -> (origin as DradaNorCreationModel).copy(investmentPerLoan = null)
        // Existing values win over config defaults: notesFrom null with investmentInOneNoteDefault
        // 50 gives 50. claimsFrom is kept only when claimsAvailable is true and is null otherwise.
        14 -> { (origin as DradaNorCreationModel).copy(investmentPerLoan = DradaNorCreationModel.InvestmentPerLoan(notesFrom = origin.investmentPerLoan?.notesFrom ?: origin.target?.config?.investmentInOneNoteDefault, notesTo = origin.investmentPerLoan?.notesTo, claimsFrom = (origin.investmentPerLoan?.claimsFrom ?: origin.target?.config?.investmentInOneClaimDefault).takeIf { origin.claimsAvailable }, claimsTo = origin.investmentPerLoan?.claimsTo)) }
        15 -> (origin as DradaNorCreationModel).investmentPerLoan?.run { io.reactivex.rxjava3.core.Observable.just(this) } ?: O_2.d
        // A context that is not a wrapper gives null, so a loop over this kind stops at the first
        // such context. Kind 17 behaves the same way.
        16 -> (origin as Context).let { if (it is ContextWrapper) it.baseContext else null }
        17 -> (origin as Context).let { if (it is ContextWrapper) it.baseContext else null }
        18 -> { val anim = origin as androidx.navigation.AnimBuilder; anim.enter = 0; anim.exit = 0; Unit }
        19 -> { (origin as PopUpToBuilder).saveState = true; Unit }
        // This is null at the root graph.
        21 -> (origin as NavDestination).parent
        // A graph yields its start destination, and a plain destination yields null.
        22 -> (origin as NavDestination).let { if (it is NavGraph) it.findNode(it.startDestinationId) else null }
        23 -> (origin as View).let { it.parent as? View }
        // The tag may hold NavController directly or inside a WeakReference. A cleared reference or any
        // other tag yields null.
        24 -> (origin as View).getTag(R.id.nav_controller_view_tag).let { if (it is WeakReference<*>) it.get() as NavController? else if (it is NavController) it else null }
        25 -> { (origin as NavOptionsBuilder).launchSingleTop = true; Unit }
        26 -> (origin as Pair<String, *>).first
        // Kinds 9, 20 and 27 (Braze and navigation-library internals) stand in StrategyMapperOutlines.kt.
        9, 20, 27 -> throw IllegalArgumentException("StrategyMapper kind $kind is not built")
        28 -> (origin as DradaNorCreationModel).copy(null)

        else -> (origin as DradaNorCreationModel).name?.value ?: ""
    }
}
