/*
 * Shows the suitability assessment as a Compose bottom sheet whose two buttons run
 * AssessmentCompleteAction, mode 0 to close and mode 1 to complete. The companion reads the
 * SuitabilityWebArgs the sheet was given under KEY_ARGS; on completion the same args are handed on
 * to SuitabilityWebFragment.
 */
package app.webview

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.analytics4.AnalyticsTracker
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.checkout.CheckoutSessionListener
import com.pritatec.suitability.ui.web.SuitabilityWebArgs

class SuitabilityWebComposeFragment :
    BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>(4, false, true) {

    /**
     * Must be assigned before the complete button is pressed, since AssessmentCompleteAction reads
     * it and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SuitabilityAssessmentContent(
                    onCloseClicked = AssessmentCompleteAction(this@SuitabilityWebComposeFragment, 0),
                    onCompleteAssessmentClicked = AssessmentCompleteAction(this@SuitabilityWebComposeFragment, 1)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun getSuitabilityArgs(fragment: SuitabilityWebComposeFragment): SuitabilityWebArgs {
            val key = "KEY_ARGS"
            // requireArguments throws IllegalStateException when the fragment has no arguments at
            // all.
            val args = fragment.requireArguments()
            // API 33+ reads with the class-checked getParcelable (what BundleArgsExtractor's getter does).
            // Older versions use the untyped getParcelable and drop a value of another type.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(key, SuitabilityWebArgs::class.java)
            } else {
                args.getParcelable<Parcelable>(key)?.takeIf { it is SuitabilityWebArgs }
            }

            // A missing key and, below API 33, a value of another type both end here as
            // IllegalArgumentException.
            return parcelable?.let { it as SuitabilityWebArgs }
                ?: throw IllegalArgumentException("Parcelable with key=$key not found.")
        }
    }
}
