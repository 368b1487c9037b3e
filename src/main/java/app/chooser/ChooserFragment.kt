/*
 * Shows chooser entries in a bottom sheet and passes the picked entry's title, with the chooser
 * type from the arguments, to a listener in the parent fragment or host activity. onAttach must
 * find that listener before any pick can happen. onCreateView attaches the adapter and binds the
 * view model, and onDestroyView detaches the adapter.
 */
package app.chooser

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.ui.binding.ListSectionBinding

class ChooserFragment : BaseBottomSheetDialogFragment<BaseViewModel2, ChooserListState>(4, false, true) {

    /**
     * The view model comes from ChooserListSupplier built with this fragment and 0, and the result
     * is cast to the requested class without a check.
     */
    val viewModel by viewModels<ChooserViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChooserListSupplier(this@ChooserFragment, 0).invoke() as T
        }
    }

    /**
     * Created on first use, so one adapter lasts for the fragment instance and is reattached
     * whenever the view is recreated.
     */
    private val adapter: Lazy<ChooserAdapter> = lazy {
        // The listener matches the picked entry by its title (the currency the chooser lists); the
        // sheet closes once an entry is picked.
        ChooserAdapter { model ->
            listener.onSelected(chooserType, model.title)
            dismiss()
        }
    }

    lateinit var listener: ChooserSelectionListener

    /**
     * Read from the arguments on every access, and throws if they hold no ChooserType under that
     * key.
     */
    val chooserType: ChooserType
        get() {
            val bundle = requireArguments()
            // From API 33 the typed getParcelable is used; older releases use a safe cast, so a
            // value of another type reads as null.
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("KEY_CHOOSER_TYPE", ChooserType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("KEY_CHOOSER_TYPE") as? ChooserType
            }
            return parcelable ?: throw IllegalArgumentException("Parcelable with key=KEY_CHOOSER_TYPE not found.")
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment takes precedence over the activity, and attaching fails if neither
        // implements the listener interface.
        val parent: Any? = parentFragment ?: activity
        listener = parent as? ChooserSelectionListener
            ?: throw ClassCastException("$parent must implement ${ChooserSelectionListener::class}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ListSectionBinding>(inflater, R.layout.chooser_dialog_fragment, container, false)

        binding.recyclerView.adapter = adapter.value
        binding.viewModel = this
        binding.state = viewModel
        return binding.root
    }

    /**
     * Clears the adapter before the base teardown so the list view no longer references the
     * longer-lived adapter.
     */
    override fun onDestroyView() {
        (binding as ListSectionBinding).recyclerView.adapter = null
        super.onDestroyView()
    }
}
