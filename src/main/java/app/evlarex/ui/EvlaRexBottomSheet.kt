/*
 * Shows a right-sliding dialog where the user toggles score filters, bound to a FilterViewModel
 * through ScoreCheckBinding. The arguments come from the fragment's bundle, and the view model is
 * built from them on first access. When the dialog is dismissed, the toggles are written back into
 * args.config before the base class closes it. While the dialog is started, it follows the view
 * model's trigger and shows a warning under the toolbar, or slides it away.
 */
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
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import app.injection2.AppProviderHolder
import app.popup.PopupHelper
import app.scheduler.SchedulerProvider
import app.ui.compose.FragmentViewModelInitializer
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs

class EvlaRexBottomSheet : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    /**
     * Reads the EvlaRexArgs stored under "LC_FILTER_KEY". requireArguments() throws if the
     * fragment has no bundle, and requireNotNull throws IllegalArgumentException if the entry is
     * missing.
     */
    private val filterArgs: EvlaRexArgs by lazy {
        requireArguments().let {

            // API 33 and newer use the typed lookup; older versions fetch an untyped Parcelable
            // and cast it safely, so an entry of the wrong type becomes null rather than a
            // ClassCastException.
            val arg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("LC_FILTER_KEY", EvlaRexArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("LC_FILTER_KEY") as? EvlaRexArgs
            }

            requireNotNull(arg) { "Parcelable with key=${"LC_FILTER_KEY"} not found." }
        }
    }

    /**
     * Built from the schedulers of the injected AppProviderHolder. The arguments are read only when
     * the view model is first created.
     */
    private val viewModel: FilterViewModel by viewModels {
        FragmentViewModelInitializer(this, {
            // Both casts are unchecked at compile time: if vmFactory is not an AppProviderHolder,
            // or the service is not a SchedulerProvider, creation fails with ClassCastException.
            FilterViewModel((vmFactory as AppProviderHolder).provider.service.get() as SchedulerProvider, filterArgs)
        })
    }

    /**
     * Lazy, so the cast to ScoreCheckBinding runs only on first use.
     */
    private val toolbar by lazy { (binding as ScoreCheckBinding).toolbar }
    /**
     * Created once and kept, so every show and hide works on the same message view; this is what
     * lets showAtLeastOneWarning compare its parent with the toolbar.
     */
    private val toolbarConfig by lazy {
        PopupHelper.createTextContainer(toolbar, getString(R.string.spark_score))
    }

    /**
     * The config is written only when at least one score is selected; with none selected it is
     * left as it was. ACTIVE is included if any of ONE to TEN is on, and SW alone adds both
     * SUSPENDED and DEFAULTED. For example, only FIVE gives statuses {ACTIVE} and scores {FIVE};
     * only SW gives {SUSPENDED, DEFAULTED} and {SW}. copy keeps every other config field.
     */
    override fun dismiss() {
        with(viewModel) {
            if (selectedScores().isNotEmpty()) {
                args.config.get().let {
                    args.config.set(it.copy(
                        statuses = setOfNotNull(
                            LCStatus.ACTIVE.takeIf { state.oneSelected.get() || state.twoSelected.get() || state.threeSelected.get() || state.fourSelected.get() || state.fiveSelected.get() || state.sixSelected.get() || state.sevenSelected.get() || state.eightSelected.get() || state.nineSelected.get() || state.tenSelected.get() },
                            LCStatus.SUSPENDED.takeIf { state.swSelected.get() },
                            LCStatus.DEFAULTED.takeIf { state.swSelected.get() }
                        ),
                        pritatecScores = selectedScores()
                    ))
                }
            }
        }
        // Runs after the write-back, so the config is already updated when the dialog closes.
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, then the two binding variables are set to this fragment and
        // its view model, and invalidateAll() re-evaluates every binding expression.
        return ScoreCheckBinding.inflate(
            inflater,
            null, false
        ).apply {
            mFLc = this@EvlaRexBottomSheet
            mFVm = this@EvlaRexBottomSheet.viewModel
            invalidateAll()
        }.root
    }

    /**
     * This subscribes on start and releases on stop, so the message only updates while visible.
     * The cast holds because only selectedScores().isEmpty() is passed on.
     */
    override fun onStart() {
        super.onStart()
        addDisposable(viewModel.state.atLeastOneTrigger.subscribe { showAtLeastOneWarning(it as Boolean) })
    }

    /**
     * While no score is selected the message slides in under the toolbar; otherwise it slides out
     * (-50 to 200 over 200 ms) and leaves the toolbar (as the MelviTo options filter does).
     */
    private fun showAtLeastOneWarning(visible: Boolean) {
        val message = toolbarConfig
        if (visible) {
            PopupHelper.showSnackBar(toolbar, message)
        } else if (message.parent === toolbar) {
            val animator = ObjectAnimator.ofFloat(message, "translationY", -50.0f, 200.0f)
            animator.duration = 200L
            animator.addListener(object : AnimatorListenerAdapter() {
                // Removing the view at the end of the animation makes the parent check above fail
                // until the message is shown again.
                override fun onAnimationEnd(animation: Animator) {
                    toolbar.removeView(message)
                }
            })
            animator.start()
        }
    }
}
