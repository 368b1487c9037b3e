/*
 * Side sheet that reads the shared filter config from its arguments and builds the view model from
 * it, passing a title string. It binds itself and the view model into the toolbar form layout. On
 * dismiss it writes the selected buyback options back into the same config. That happens only when
 * at least one option is selected, so clearing both toggles keeps the earlier options.
 */
package app.holder

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.R
import app.databinding.ToolbarFormBinding
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.compose.FragmentViewModelInitializer
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs

/**
 * The buyback filter sheet of a strategy's lender list (lc_filter_list_buyback_fragment), opened
 * like the lender score sheet with the shared filter under LC_FILTER_KEY; closing it writes the
 * chosen buyback options back into that filter.
 */
class EvlaRexBottomSheet : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    /**
     * Lazy, so arguments are read on first use; a missing or wrongly typed parcelable fails with
     * IllegalArgumentException carrying the message below.
     */
    private val filterArgs: EvlaRexArgs by lazy {
        @Suppress("DEPRECATION")
        requireNotNull(requireArguments().getParcelable<Parcelable>("LC_FILTER_KEY") as? EvlaRexArgs) {
            "Parcelable with key=LC_FILTER_KEY not found."
        }
    }

    private val viewModel: EvlaRexViewModel by viewModels {
        FragmentViewModelInitializer(this, {
            EvlaRexViewModel(filterArgs, getString(R.string.evla_rex_list_buyback_title_2))
        })
    }

    override fun dismiss() {
        val options = viewModel.selectedOptions()
        if (options.isNotEmpty()) {
            // Replaces only buybackOptions in a copy of the config, keeping its other fields.
            filterArgs.config.set(filterArgs.config.get().copy(buybackOptions = options))
        }
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ToolbarFormBinding>(inflater, R.layout.lc_filter_list_buyback_fragment, null, false).apply {
            filterModel = this@EvlaRexBottomSheet
            sortModel = viewModel
            invalidateAll()
        }.root
}
