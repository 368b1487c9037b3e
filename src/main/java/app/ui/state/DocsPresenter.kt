package app.ui.state

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import com.pritatec.docs.ui.DocsArgs
import com.pritatec.docs.ui.DocsViewModel
import docs.binding.DocsContentBinding
import java.util.concurrent.atomic.AtomicReference

class DocsPresenter : BaseBottomSheetDialogFragment<BaseViewModel2, StoreHolder>(6, true, false) {

    private val parentListener = AtomicReference<ActionCallbacks?>(null)

    private val viewModel by viewModels<DocsViewModel> { fragmentArgsFactory() }

    /**
     * Lazy, so one adapter outlives view recreation and is built only on first use.
     */
    private val adapterLazy = lazy {
        ActionHandler(viewModel::onItemClicked)
    }

    private val docsArgs: DocsArgs
        get() {
            val bundle = requireArguments()
            // API 33 adds the typed getParcelable; older versions use the untyped call and a safe
            // cast.
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("KEY_ARGS", DocsArgs::class.java)
            } else {
                bundle.getParcelable<Parcelable>("KEY_ARGS") as? DocsArgs
            }
            // Throws when arguments lack KEY_ARGS or hold another type there.
            return parcelable ?: throw IllegalArgumentException("Parcelable with key=KEY_ARGS not found.")
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // compareAndSet keeps the first listener found; later attaches never replace it, even with
        // a different parent.
        parentListener.compareAndSet(null, (parentFragment ?: activity) as? ActionCallbacks)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val docsBinding = DocsContentBinding.inflate(
            inflater,
            null,
            false
        )

        docsBinding.contentView.items.adapter = adapterLazy.value

        docsBinding.contentView.swipeRefresh.isEnabled = false
        docsBinding.contentView.swipeRefresh.isNestedScrollingEnabled = false

        docsBinding.presenter = this
        docsBinding.docsViewModel = viewModel
        return docsBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Fires on every view teardown, including configuration changes, not only on user
        // dismissal.
        parentListener.get()?.onCancel()
    }

}
