/*
 * Packs one deferred action into a function that takes no arguments. The constructor stores a
 * kind, a target and an argument, and invoke later switches on kind to run the matching action.
 * Function kinds cast target to a one-argument function, feed it args taken from arg and return
 * Unit, while layout kinds inflate a binding under arg and return it. Every field is cast only
 * when invoke runs, so a mismatched target or arg type surfaces then as a ClassCastException.
 */
package app.overview2

import android.content.Context
import android.view.LayoutInflater
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.chart.ChartInfoView
import com.pritatec.core.ui.chart.ChartView
import com.pritatec.etfs.ui.main.EtfsArgs
import com.pritatec.loans.ui.priority.ChangeLoansPriorityArgs
import com.pritatec.money.keep.available.ui.KeepAvailableArgs
import app.ui.binding.ButtonBinding
import app.binding.ChartScreenBinding
import app.binding.ShimmerBalanceBinding

// Runs one of several actions, chosen by kind, on the given target and argument
public class ActionCallback(@JvmField public val kind: Int, @JvmField public val target: Any?, @JvmField public val arg: Any?) : Function0<Any?> {
   @Suppress("UNCHECKED_CAST")
   public override operator fun invoke(): Any? {
      // Kinds 0, 1, 6 and 22 pass args to target as a one-argument function. The kinds that nothing
      // here builds are moved aside to the outlines file beside this one; any other kind throws.
      when (kind) {
         // A target that is not a one-argument function, or an arg of the wrong type, fails with
         // ClassCastException before target is called.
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
         6 -> {
            val args: EtfsArgs = (arg as EtfsMaintenance).args
            (target as Function1<Any?, Any?>).invoke(args)
            return Unit
         }
         // Kinds 13, 15 and 16 inflate a layout through DataBindingUtil, with target as the
         // Context and arg as the parent, attached at once. They return the binding, while the
         // function kinds return Unit.
         13 -> {
            val inflater = LayoutInflater.from(target as Context)
            val binding = androidx.databinding.DataBindingUtil.inflate(inflater, 2131558472, arg as PreloaderButton, true,
               androidx.databinding.DataBindingUtil.getDefaultComponent()) as ButtonBinding
            return binding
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
         // Unlike kinds 0, 1 and 6, kind 22 passes arg itself to target, so arg must already be
         // the ChangeLoansPriorityArgs.
         22 -> {
            (target as Function1<Any?, Any?>).invoke(arg as ChangeLoansPriorityArgs)
            return Unit
         }
         else -> throw IllegalArgumentException("ActionCallback kind $kind")
      }
   }
}
