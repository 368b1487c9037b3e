/*
 * Packs many small zero-argument producers into one function type, with kind choosing what is
 * built from target. Some kinds return target cast to a type. Others invoke target as another
 * LazyProvider and cast that result to ViewModelStoreOwner, or run a side effect and return Unit,
 * or build a new value. A wrong target type for a kind fails with ClassCastException when the
 * provider is invoked, not when it is built.
 */
package app.bonds2

import A.B0_2
import Af.J_2
import I0.e0_2
import I0.f0_2
import M.R0_2
import M.i0_2
import O.s_2
import O.y_2
import O1.D_2
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import app.login.challenge.ChallengeFragment
import app.dispatch.ActionCallback
import diversification2.DiversificationFragment
import app.di.DradaNorFragment
import app.strategy2.DradaNorEditFragment
import com.pritatec.bonds.ui.main.BondsMainFragment
import com.pritatec.estate.ui.details.RealSoldaNexFragment
import com.pritatec.estate.ui.invest.available.RealEstateAvailableFragment
import com.pritatec.login.auth.ui.login.LoginFragment
import com.pritatec.login.auth.ui.login.multifactor.MultiFactorFragment
import java.io.File

/**
 * Shared value producer; [kind] selects which value is produced from [target].
 */
class LazyProvider(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // When a kind 0 provider is itself the target of a kind 1 provider, kind 1 yields the
            // same fragment as a ViewModelStoreOwner; kinds 6/7, 8/9, 10/11, 17/18, 19/20, 21/22,
            // 23/24 and 25/26 repeat this pairing for other fragments.
            0 -> target as BondsMainFragment
            1 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
            2 -> {
                J_2.c((target as e0_2).e, null)
                Unit
            }

            3 -> {
                (target as f0_2).b = null
                Unit
            }

            4 -> target as ActionCallback
            5 -> {
                val contextWrapper: ContextWrapper = target as Je.i
                // The inflater is taken from the wrapper's base context, while the wrapper itself
                // is still passed on to the call that follows.
                val inflater = LayoutInflater.from(contextWrapper.baseContext)
                Ke.i(inflater, contextWrapper, false)
            }

            6 -> target as DradaNorFragment
            7 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
            8 -> target as ChallengeFragment
            9 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
            10 -> target as DiversificationFragment
            11 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
            12 -> target as androidx.compose.ui.text.AnnotatedString
            13 -> {
                ug.a_2.x(target as z.k_2)
                Unit
            }

            14 -> (target as i0_2).d()
            15 -> R0_2(target as B0_2, 0.0f)
            16 -> f1.j_2((target as f1.k_2).c())
            17 -> target as RealSoldaNexFragment
            18 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
            19 -> target as LoginFragment
            20 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
            21 -> target as RealEstateAvailableFragment
            22 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
            23 -> target as DradaNorEditFragment
            24 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
            25 -> target as MultiFactorFragment
            26 -> (target as LazyProvider).invoke() as ViewModelStoreOwner
            // This looks up the input method manager through the context of the view stored in
            // field d; "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            27 ->
                ((target as s_2).d as View).context.getSystemService(
                    "input_method",
                ) as InputMethodManager

            28 -> {
                val view = (target as y_2).a
                // Passing false marks the connection as not being a full editor.
                BaseInputConnection(view, false)
            }

            else -> {
                // Every kind above 28, as well as any negative kind, reaches this branch, which
                // gets its file by invoking the producer in field a.
                val file = (target as D_2).a.invoke() as File
                val absolutePath = file.absolutePath
                // The contains check and the add happen under a single lock, so when two calls
                // race on the same path, only one of them passes and the other throws
                // IllegalStateException.
                synchronized(D_2.j) {
                    val activeFiles = D_2.i_2
                    if (activeFiles.contains(absolutePath)) {
                        error(
                            "There are multiple DataStores active for the same file: $file. You should" +
                                " either maintain your DataStore as a singleton or confirm that there is no two" +
                                " DataStore's active on the same file (by confirming that the scope is" +
                                " cancelled).",
                        )
                    }
                    // Nothing in this method takes the path back out, so a second call for the
                    // same file always throws.
                    activeFiles.add(absolutePath)
                }
                file
            }
        }
}
