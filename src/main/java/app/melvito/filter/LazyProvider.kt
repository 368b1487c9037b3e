/*
 * Supplies the dialog's lazy values, chosen by id. Id 0 reads the filter args from the arguments
 * bundle, 1 builds FilterViewModel, 2 returns the binding's toolbarLayout, and any other id builds
 * the message container. Ids 1 and 3 read the dialog's other lazies, so their first access also
 * resolves filterArgs or toolbar.
 */
package app.melvito.filter

import app.R
import app.databinding.AdvancedOptionsFilterBinding
import app.popup.PopupHelper
import app.scheduler.SchedulerProvider
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.invest.strategy.ui.automated.filter.advanced.options.LCAdvancedOptionsFilterArgs

import android.os.Build
import android.os.Parcelable

import kotlin.Function0

public class LazyProvider public constructor(
  private val dialog: AdvancedOptionsDialog,
  private val id: Int,
) : Function0<Any?> {
  public override fun invoke(): Any? {
    when (id) {
      0 -> {
        val bundle = dialog.requireArguments()
        // From API 33 the typed overload is used; older versions use the untyped call, and the
        // safe cast turns a value of the wrong type into null.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
          bundle.getParcelable("LC_ADVANCED_OPTIONS_FILTER_KEY", LCAdvancedOptionsFilterArgs::class.java)
        } else {
          bundle.getParcelable<Parcelable>("LC_ADVANCED_OPTIONS_FILTER_KEY") as? LCAdvancedOptionsFilterArgs
        }
        // A missing or wrongly typed argument fails on the first read of filterArgs.
        if (parcelable == null) {
          throw IllegalArgumentException("Parcelable with key=LC_ADVANCED_OPTIONS_FILTER_KEY not found.")
        }
        return parcelable as LCAdvancedOptionsFilterArgs
      }
      1 -> {
        // The view model's schedulers come from the holder reached through the dialog's vmFactory.
        val holder = dialog.vmFactory as WrapperHolder
        val filterArgs = dialog.filterArgs.value as LCAdvancedOptionsFilterArgs
        val schedulers = holder.wrapper.field.get() as SchedulerProvider
        return FilterViewModel(schedulers, filterArgs)
      }
      2 -> return (dialog.getBinding() as AdvancedOptionsFilterBinding).toolbarLayout
      else -> {
        val toolbar = dialog.toolbar.value as ToolbarLayout
        val title = dialog.getString(R.string.filterDialogTitle)
        return PopupHelper.createTextContainer(toolbar, title)
      }
    }
  }
}
