package app.evlarex.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.R
import app.databinding.ScoreCheckBinding
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.common.updateValue
import app.ui.toolbar.createTextContainer
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs

class EvlaRexBottomSheet : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    private val filterArgs: EvlaRexArgs by lazy {
        requireArguments().let {

            // API 33+ uses the typed overload. Older versions use the deprecated one with a safe
            // cast, so a wrong type gives null rather than a ClassCastException.
            val arg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("LC_FILTER_KEY", EvlaRexArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("LC_FILTER_KEY") as? EvlaRexArgs
            }

            // A missing or mistyped argument throws IllegalArgumentException on first access.
            requireNotNull(arg) { "Parcelable with key=${"LC_FILTER_KEY"} not found." }
        }
    }

    /**
     * The cast to EvlaRexComponent throws if the component is of another type. The arguments are
     * read only when the view model is first created.
     */
    private val viewModel: FilterViewModel by viewModels {
        vmFactory {
            val component = component() as EvlaRexComponent
            val args = filterArgs
            FilterViewModel(component.parent.schedulersProvider.get(), args)
        }
    }

    private val toolbar by lazy { binding<ScoreCheckBinding>().toolbar }
    private val toolbarConfig by lazy {
        toolbar.createTextContainer(getString(R.string.spark_score))
    }

    /**
     * Config is written back only when at least one score is selected. An empty selection keeps
     * the previous config, and the sheet closes either way.
     */
    override fun dismiss() {
        with(viewModel) {
            if (selectedScores().isNotEmpty()) {
                args.config.updateValue {
                    it.copy(
                        statuses = setOfNotNull(
                            LCStatus.ACTIVE.takeIf { state.oneSelected.get() || state.twoSelected.get() || state.threeSelected.get() || state.fourSelected.get() || state.fiveSelected.get() || state.sixSelected.get() || state.sevenSelected.get() || state.eightSelected.get() || state.nineSelected.get() || state.tenSelected.get() },
                            LCStatus.SUSPENDED.takeIf { state.swSelected.get() },
                            LCStatus.DEFAULTED.takeIf { state.swSelected.get() }
                        ),
                        pritatecScores = selectedScores()
                    )
                }
            }
        }
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ScoreCheckBinding.inflate(
            inflater,
            null, false
        ).apply {
            fragment = this@EvlaRexBottomSheet
            viewModel = this@EvlaRexBottomSheet.viewModel
        }.root
    }

    /**
     * This subscribes on start and releases on stop, so the toolbar line only updates while
     * visible. The cast holds because only selectedScores().isEmpty() is passed on.
     */
    override fun onStart() {
        super.onStart()
        val observer = kf.d_2({ toolbar.setToolbarBottomLine(it as Boolean) }, af.d_2.e)
        viewModel.state.atLeastOneTrigger.z(observer)
        disposeOnStop(observer)
    }
}
