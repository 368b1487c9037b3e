/*
 * Applies each stage of the details load to the view model's state flow, and the variant number
 * picks one handling per instance. The view model wires variant 0 to load errors, 1 to its
 * detailsRelay, 2 to its refreshRelay, 3 to the raw details result and 4 to the zipped content.
 * The same object serves Rx as a Consumer and Kotlin as a function.
 */
package app.realestate

import io.reactivex.rxjava3.functions.Consumer
import com.pritatec.estate.network.model.RealSoldaNexDO
import timber.log.Timber

class RealSoldaNexCallbacks(
    val viewModel: RealSoldaNexViewModel,
    val variant: Int,
) : Function1<Any?, Unit>, Consumer<Any> {
    /** The same handling, as the Rx callbacks of the view model's load take it. */
    override fun accept(value: Any) = invoke(value)

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The value is the load's Throwable. The resulting error state carries
                // detailsRelay, the relay the view model's retry helper listens to.
                val t = value as Throwable
                Timber.e(t, "RealSoldaNexViewModel failed")
                viewModel.detailsLiveData.value = ErrorState(false, viewModel.detailsRelay)
            }
            1 -> {
                viewModel.detailsLiveData.value = ErrorState(true, viewModel.detailsRelay)
            }
            2 -> {
                // Refresh puts the flow back to the state it starts in.
                viewModel.detailsLiveData.value = ToggleState.instance
            }
            3 -> {
                val info = value as RealSoldaNexDO
            }
            else -> {
                // This is the combiner's zipped result, published as is; any other type makes the
                // cast throw.
                val content = value as RealEstateContent
                viewModel.detailsLiveData.value = content
            }
        }
    }
}
