/*
 * Shows InfoModel entries in a bottom sheet. Factory stores the models in the fragment's arguments
 * under KEY_INFO_MODELS, and onCreateView reads them back and submits them to an InfoAdapter. A
 * fragment built without Factory, or without that key, throws in onCreateView.
 */
package app.braze.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkout.CheckoutSessionListener
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.DashboardCallbacks
import app.ui.databinding.ListScreenBinding
import ui.info.InfoModel

internal class InfoModelsFragment :
    BaseBottomSheetDialogFragment<DashboardCallbacks, CheckoutSessionListener>(6, true, false) {

    /**
     * Lazy, so one adapter is kept across view recreation; each onCreateView resubmits the list
     * from the arguments.
     */
    private val infoAdapter by lazy { InfoAdapter(InfoDiffCallback) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ListScreenBinding.inflate(inflater)
        // Gives the layout the fragment itself as its presenter.
        binding.presenter = this

        binding.recyclerView.adapter = infoAdapter.apply {
            // requireArguments throws when no arguments are set, and requireNotNull throws when
            // the key is missing.
            submitList(requireNotNull(requireArguments().getParcelableArrayList<InfoModel>("KEY_INFO_MODELS")))
        }
        return binding.root
    }

    companion object {
        val modelFactory = ::InfoModelsFragment

        /** How callers open the sheet: [Factory]. */
        val action = Factory
    }

    /** The sheet for one explanation (headed by the text of the link that opened it) or for a list of entries. */
    object Factory {
        /**
         * Puts one title and message into a one-element list.
         */
        fun create(actionButtonText: String, message: String): InfoModelsFragment =
            createWithItems(listOf(InfoModel(actionButtonText, message)))

        fun createWithItems(infoModels: List<InfoModel>): InfoModelsFragment = InfoModelsFragment().apply {
            // Copied into an ArrayList because putParcelableArrayList takes one, and the copy
            // keeps later changes to the caller's list out of the arguments.
            arguments = Bundle().apply { putParcelableArrayList("KEY_INFO_MODELS", ArrayList(infoModels)) }
        }
    }
}
