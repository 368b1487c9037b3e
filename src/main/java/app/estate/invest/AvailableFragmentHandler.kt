/*
 * Builds the available-offers view model from the fragment's factory, navigates from an offer to
 * its details screen, and shows an error as a one-button confirmation dialog. Every method works
 * on the fragment given to the constructor.
 */
package app.estate.invest

import com.google.android.gms.internal.mlkit_vision_common.a_2
import com.pritatec.estate.ui.details.RealSoldaNexArgs
import com.pritatec.estate.ui.invest.available.RealEstateAvailableFragment
import com.pritatec.estate.ui.invest.available.RealEstateAvailableFragmentArgs
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely as safeNavigate
import common.showConfirmationDialog
import ui.info.InfoModel
import app.popup.PopupButton
import retry.RetryDelay

class AvailableFragmentHandler(
    private val fragment: RealEstateAvailableFragment,
) {

    /**
     * Each of the three factory entries is cast to the type the view model expects, and a mismatch
     * throws ClassCastException. Each call creates a new RetryDelay.
     */
    fun onCreateViewModel(
        args: RealEstateAvailableFragmentArgs,
    ): RealEstateAvailableViewModel {
        // The fragment's factory holds the schedulers, the real-estate API context and the offers mapper.
        val deps = fragment.vmFactory.source
        return RealEstateAvailableViewModel(
            deps.first.get() as app.scheduler.SchedulerProvider,
            deps.second.get() as app.apirequest.ApiContext,
            deps.third.get() as OfferMapper,
            retryDelay = RetryDelay(),
            args = args.args,
        )
    }

    fun openDetails(args: RealSoldaNexArgs) {
        val navController = fragment.findNavController()

        navController.safeNavigate(AvailableToDetailsDirections(args))
    }

    fun showError(model: InfoModel) {
        // requireActivity throws if the fragment is not attached, so showError must run only while
        // it is.
        val context = fragment.requireActivity()
        val title = model.title
        val message = model.message
        // The same OK string is used for the dialog's single button.
        val string = context.getString(R.string.common_ok)
        showConfirmationDialog(
            context,
            title,
            message,
            PopupButton(
                string,
                a_2.e(string, "getString(...)"),
            ),
            null,
            true,
            null,
            false,
        )
    }
}
