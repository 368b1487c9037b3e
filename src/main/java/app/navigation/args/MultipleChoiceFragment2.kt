/*
 * A dialog that slides in from the bottom reads a MultipleChoiceArgs parcelable from its arguments
 * and turns its options into list rows. It reports the tapped option's id to the parent fragment
 * or activity, then closes. The fragment sets itself as the binding's viewModel and exposes title
 * and options as public Lazy values. onAttach must find a SurveyStepListener before any row can be
 * tapped.
 */
package app.navigation.args

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.SuitabilityListToolbarBinding
import app.suitability.question.SurveyStepListener
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.pritatec.suitability.ui.step.multiple.MultipleChoiceArgs

class MultipleChoiceFragment2 : BaseDialogFragment2(slideDirection = SlideDirection.BOTTOM) {

    /**
     * Parsed once, on first access. It throws if the arguments or the parcelable are missing, so
     * it must not be read before arguments are set.
     */
    private val args by lazy {
        val bundle = requireArguments()
        // The typed getParcelable overload exists only from API 33 on.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("KEY_MULTIPLE_CHOICE_ARGS", MultipleChoiceArgs::class.java)
        } else {
            // A Parcelable of another type becomes null through the safe cast and then fails the
            // check below.
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("KEY_MULTIPLE_CHOICE_ARGS") as? MultipleChoiceArgs
        }
        requireNotNull(parcelable) { "Parcelable with key=KEY_MULTIPLE_CHOICE_ARGS not found." }
    }
    val title = lazy { args.title }
    /**
     * Every option except the last gets an underline: three options give true, true, false, and a
     * single option gives false.
     */
    val options = lazy {
        args.options.mapIndexed { index, option ->
            MultipleChoiceModel(
                option = option,
                underline = index != args.options.lastIndex,
            )
        }
    }
    private val adapter by lazy { OptionAdapter(::onItemClicked) }

    private lateinit var listener: SurveyStepListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried first, then the activity. The listener must be set here
        // because onItemClicked uses it without a check.
        val parent = parentFragment ?: activity
        listener = parent as? SurveyStepListener
            ?: throw ClassCastException("$parent must implement ${SurveyStepListener::class}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SuitabilityListToolbarBinding.inflate(inflater, null, false).also { binding ->
            binding.recyclerView.adapter = adapter
            binding.viewModel = this
        }.root

    /**
     * Sends only the option id, then dismisses, so each dialog submits one answer.
     */
    private fun onItemClicked(item: MultipleChoiceModel) {
        listener.onOptionSubmitted(item.option.id)
        dismiss()
    }
}
