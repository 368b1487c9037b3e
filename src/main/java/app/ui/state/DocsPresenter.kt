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
import app.scheduler.SchedulerProvider
import app.ui.compose.FragmentViewModelInitializer
import data.remote.AuthRepository
import links.openUrl
import retry.RetryDelay

class DocsPresenter : BaseBottomSheetDialogFragment<BaseViewModel2, StoreHolder>(6, true, false) {

    private val parentListener = AtomicReference<ActionCallbacks?>(null)

    private val viewModel by viewModels<DocsViewModel> { fragmentArgsFactory() }

    /**
     * Lazy, so one adapter outlives view recreation and is built only on first use.
     */
    private val adapterLazy = lazy {
        ActionHandler(viewModel::onItemClicked)
    }

    /**
     * The view model factory: the view model is built from the injected [StoreHolder]'s providers, with a fresh
     * mapper and retry delay (what ViewModelSupplier kind 0 builds).
     */
    private fun fragmentArgsFactory() = FragmentViewModelInitializer(this, {
        val store = storeHolder.store
        DocsViewModel(
            store.schedulerProvider.get() as SchedulerProvider,
            store.authRepository.get() as AuthRepository,
            DefaultCallback(),
            RetryDelay(),
            args,
        )
    })

    val storeHolder: StoreHolder
        get() = vmFactory as StoreHolder

    val args: DocsArgs
        get() = docsArgs

    /** The parent's callbacks under the name the layout's binding reads them by. */
    val docsViewModel: AtomicReference<ActionCallbacks?>
        get() = parentListener

    /** The toolbar's close: closes this sheet and confirms to the parent, which closes its own. */
    fun navigationClick() {
        val listener = parentListener.getAndSet(null)
        dismiss()
        listener?.onConfirm()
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
        // A tapped document opens its link.
        addDisposable(viewModel.linkClicks.subscribe { url -> openUrl(requireContext(), url) })
        return docsBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Fires on every view teardown except for a configuration change.
        if (activity?.isChangingConfigurations != true) {
            parentListener.get()?.onCancel()
        }
    }

}
