/*
 * Runs one of many unrelated zero-argument bodies, chosen by kind. Each body casts receiver to the
 * type it expects, so pairing a receiver with the wrong kind fails with ClassCastException only
 * when invoke runs. Many kinds come in pairs: one returns a fragment or sheet as is, and another
 * wraps a further SwitchLambda and casts its result to ViewModelStoreOwner, so instances can be
 * chained. The remaining kinds do Compose, text-input, grouping and database work.
 */
package suitability.result

import Af.M_2
import Af.k_2
import Af.l_2
import B0.C_2
import O2.i
import O2.t_2
import W.G0_2
import W.S_2
import W.T_2
import W.a0_2
import W.q0_2
import androidx.compose.runtime.Composer
import W.z0_2
import X0.A_2
import Y.a_2
import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.collection.MutableObjectList
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.SharedSQLiteStatement
import dradanor.creation.DradaNorFragment
import app.strategy.automated.CasNameFragment
import com.pritatec.dev.config.ui.features.DevFeaturesFragment
import com.pritatec.etfs.ui.create.EtfCreateFragment
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment
import com.pritatec.suitability.ui.web.SuitabilityWebFragment
import com.garsavex.sdk.internal.P5_2
import com.garsavex.views.verifftoolbar.GarsavexToolbarView
import app.dispatch2.SwitchRunnable
import app.strategy.creation.InvestmentPerLoanFragment
import app.evlarex.ui.EvlaRexBottomSheet
import app.injection2.EvlaRexDialogFragment
import owner.FragmentOwnerProvider
import app.suitability.question.SurveyLazyProvider
import app.suitability.question.SurveyStepFragment
import u.O_2
import u.X_2

// Several lambda bodies share this class; kind selects the body, receiver is its captured value.
class SwitchLambda(val receiver: Any, val kind: Int) : Function0<Any?> {

    /**
     * This secondary constructor fixes kind at 2, and its second argument is not stored.
     */
    constructor(composer: Composer, ignored: a0_2) : this(composer, 2)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 9 call a provider and cast its result, which throws if the result is
                // not a ViewModelStoreOwner.
                return (receiver as FragmentOwnerProvider).invoke() as ViewModelStoreOwner
            }
            1 -> {
                return P5_2.d(receiver as Context, 12).toInt()
            }
            2 -> {
                Composer.b(receiver as Composer, null, null)
                return Unit
            }
            3 -> {
                // Groups the elements of target.a by key: the key is field a alone, or a pair of a
                // and b in S_2 when b is not null.
                val target = receiver as q0_2
                val expectedSize = target.a.size
                val map = O_2(expectedSize)
                val from = target.a
                for (i in 0 until from.size) {
                    val move2 = from[i] as T_2
                    var set1: Any = move2
                    val metadata = move2.b
                    val key = move2.a
                    val index: Any = if (metadata != null) {
                        S_2(key, move2.b)
                    } else {
                        key
                    }
                    // A negative lookup result means the key is absent, and its bitwise complement
                    // is the slot to fill.
                    val keyIndex = map.h(index)
                    val isNewKey = keyIndex < 0
                    val current = if (isNewKey) null else map.c[keyIndex]
                    // A key that is already present collects its entries in a list.
                    if (current != null) {
                        // Example: a second element for a key turns the stored single value into a
                        // two-element list, and a third element is appended to that same list.
                        if (current is MutableObjectList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val existing = current as MutableObjectList<Any?>
                            existing.add(set1)
                            set1 = existing
                        } else {
                            val x = X_2.a
                            val set2 = MutableObjectList<Any?>(2)
                            set2.add(current)
                            set2.add(set1)
                            set1 = set2
                        }
                    }
                    // A new key is written to both b and c at the insertion slot, while a known
                    // key only has its value in c replaced.
                    if (isNewKey) {
                        val insertion = keyIndex.inv()
                        map.b[insertion] = index
                        map.c[insertion] = set1
                    } else {
                        map.c[keyIndex] = set1
                    }
                }
                return a_2(map)
            }
            4 -> {
                val target = receiver as G0_2
                var continuation: k_2? = null
                // The continuation is taken and the state is checked while holding the lock on
                // target.b; the resume happens after the block, so resumeWith runs without that
                // lock held.
                synchronized(target.b) {
                    continuation = target.u()
                    val state = target.t.value as z0_2
                    // Any state ordered at or before ShuttingDown throws inside the lock, before
                    // any continuation is resumed.
                    if (state.compareTo(z0_2.ShuttingDown) <= 0) {
                        throw M_2.a("Recomposer shutdown; frame clock awaiter will never resume", target.d)
                    }
                }
                // A null continuation means there is nothing to resume.
                if (continuation != null) {
                    (continuation as l_2).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            5 -> {
                // Kinds 5, 7, 14, 16, 18, 20, 22, 24 and 26, and every kind not matched above,
                // return the receiver itself, cast to a fragment or sheet type.
                return receiver as EvlaRexBottomSheet
            }
            6 -> {
                // Kinds 6, 8, 15, 17, 19, 21, 23, 25 and 27 invoke another SwitchLambda and cast
                // its result, so the inner one must produce a ViewModelStoreOwner or the cast
                // throws.
                return ((receiver as SwitchLambda).invoke() as ViewModelStoreOwner)
            }
            7 -> {
                return receiver as SurveyStepFragment
            }
            8 -> {
                return ((receiver as SwitchLambda).invoke() as ViewModelStoreOwner)
            }
            9 -> {
                return (receiver as SurveyLazyProvider).invoke() as ViewModelStoreOwner
            }
            10 -> {
                val y = GarsavexToolbarView.y
                return (receiver as GarsavexToolbarView).getFeatureProvider()
            }
            11 -> {
                val context = ((receiver as C_2).d as View).context
                // If getSystemService returns null, the non-null cast to InputMethodManager
                // throws.
                val value = context.getSystemService("input_method")
                return value as InputMethodManager
            }
            12 -> {
                // The false argument marks the connection as not being a full editor.
                return BaseInputConnection((receiver as A_2).a, false)
            }
            13 -> {
                val target = receiver as t_2
                val supportSqliteDatabase = target.c
                val sqLiteDatabase = SwitchRunnable(24, supportSqliteDatabase, target)
                // The runnable runs inside a transaction on target.c, and the call that follows
                // runs only after that transaction returns.
                supportSqliteDatabase.runInTransaction(sqLiteDatabase)
                i.b(target.b, target.c, target.e)
                return Unit
            }
            14 -> {
                return receiver as DevFeaturesFragment
            }
            15 -> {
                return ((receiver as SwitchLambda).invoke() as ViewModelStoreOwner)
            }
            16 -> {
                return receiver as EtfCreateFragment
            }
            17 -> {
                return ((receiver as SwitchLambda).invoke() as ViewModelStoreOwner)
            }
            18 -> {
                return receiver as EvlaRexDialogFragment
            }
            19 -> {
                return ((receiver as SwitchLambda).invoke() as ViewModelStoreOwner)
            }
            20 -> {
                return receiver as EtfsDashboardFragment
            }
            21 -> {
                return ((receiver as SwitchLambda).invoke() as ViewModelStoreOwner)
            }
            22 -> {
                return receiver as DradaNorFragment
            }
            23 -> {
                return ((receiver as SwitchLambda).invoke() as ViewModelStoreOwner)
            }
            24 -> {
                return receiver as SuitabilityWebFragment
            }
            25 -> {
                return ((receiver as SwitchLambda).invoke() as ViewModelStoreOwner)
            }
            26 -> {
                return receiver as InvestmentPerLoanFragment
            }
            27 -> {
                return ((receiver as SwitchLambda).invoke() as ViewModelStoreOwner)
            }
            28 -> {
                // Each invoke creates a new statement instead of reusing an earlier one.
                return (receiver as SharedSQLiteStatement).createNewStatement()
            }
            else -> {
                return receiver as CasNameFragment
            }
        }
    }
}
