/*
 * Shows investment stats in a list. The fragment reads its settings from its arguments, builds the
 * view model and the adapter lazily through DeferredInvoker, and binds both into the inflated
 * content view. Both are first created in onCreateView, when the arguments are already in place.
 */
package app.binding6

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.chip.AccountType
import app.invest.breakdown2.StatsType
import app.binding4.ContentViewBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2

internal class StatsFragment : BaseFragment<BaseViewModel2, ContentHolder>() {

    /**
     * The factory ignores modelClass and returns the mode-0 result. It runs only when the
     * fragment's view model store holds no such view model, so a view model kept in the store is
     * reused.
     */
    private val viewModelProvider = DeferredInvoker(this, 0).let { creator ->
        ViewModelLazy(
            InvestmentDetailsViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
                }
            },
            extrasProducer = { defaultViewModelCreationExtras }
        )
    }

    /**
     * The value is read again from the arguments on every access; a missing or wrongly typed value
     * throws IllegalArgumentException.
     */
    val chipButtonItem: AccountType
        get() {
            val bundle = requireArguments()
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("CHIP_BUTTON_ITEM", AccountType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("CHIP_BUTTON_ITEM") as? AccountType
            }
            return requireNotNull(parcelable) { "Parcelable with key=CHIP_BUTTON_ITEM not found." }
        }

    /**
     * Same lookup, under the STATS_TYPE key; the view model reads both getters when it is built.
     */
    val statsType: StatsType
        get() {
            val bundle = requireArguments()
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("STATS_TYPE", StatsType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("STATS_TYPE") as? StatsType
            }
            return requireNotNull(parcelable) { "Parcelable with key=STATS_TYPE not found." }
        }

    /**
     * lazy over a () -> Any yields a Lazy<Any>, hence the cast in onCreateView. The same adapter
     * instance serves every view this fragment creates.
     */
    private val adapter = lazy(DeferredInvoker(this, 1))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ContentViewBinding.inflate(inflater, container, false)
            .apply { contentView.items.adapter = adapter.value as InvestmentStatusAdapter }
            .also { it.viewModel = viewModelProvider.value }
            .root
    }
}
