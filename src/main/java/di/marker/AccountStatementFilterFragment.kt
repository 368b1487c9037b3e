/*
 * A dialog that slides in from the bottom and shows a checkable list of account statement filters.
 * The filter arguments come from the fragment arguments and are passed to the view model, which
 * builds the rows and keeps the selected count. Data binding receives the fragment and the view
 * model, and the adapter writes each toggle back into the row's observable flag. The host is
 * resolved as a StatementCallbacks when the fragment attaches.
 */
package di.marker

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import callbacks.StatementCallbacks
import com.pritatec.overview.ui.currency.statement.filter.AccountStatementFilterArgs
import app.statement.binding.FragmentFilterBinding

internal class AccountStatementFilterFragment : BaseDialogFragment2(
  slideDirection = SlideDirection.BOTTOM
) {

  /**
   * Read lazily, on first access. API 33 and up uses the typed getParcelable; older versions use
   * the untyped call with a safe cast. A missing value or a value of the wrong type throws
   * IllegalArgumentException.
   */
  val args by lazy {
    requireArguments().run {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(
        "ACCOUNT_STATEMENT_FILTER_KEY",
        AccountStatementFilterArgs::class.java
      ) else @Suppress("DEPRECATION") getParcelable<Parcelable>(
        "ACCOUNT_STATEMENT_FILTER_KEY"
      ) as? AccountStatementFilterArgs
    } ?: throw IllegalArgumentException("Parcelable with key=ACCOUNT_STATEMENT_FILTER_KEY not found.")
  }
  /**
   * The factory passes args to the view model constructor, so the arguments are first read when
   * the view model is first touched in onCreateView.
   */
  private val viewModel by viewModels<AccountStatementFilterViewModel> {
    viewModelFactory { initializer { AccountStatementFilterViewModel(this@AccountStatementFilterFragment.args) } }
  }
  private val adapter by lazy {
    // A toggle only sets the row's ObservableBoolean. The view model listens to that flag and
    // recounts the selection.
    FilterAdapter(
      onItemChecked = { item, isChecked -> item.checked.set(isChecked) }
    )
  }

  private var listener: StatementCallbacks? = null

  /**
   * The binding is inflated without a parent container and is not kept after its root is returned.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = FragmentFilterBinding.inflate(inflater).also { binding ->
    binding.fragment = this@AccountStatementFilterFragment
    binding.viewModel = viewModel
    binding.recyclerView.adapter = adapter
  }.root

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A parent fragment takes precedence over the activity. A host without StatementCallbacks fails at
    // attach.
    val parent = parentFragment ?: activity
    listener = parent as? StatementCallbacks ?: throw ClassCastException("$parent must implement ${StatementCallbacks::class}")
  }
}
