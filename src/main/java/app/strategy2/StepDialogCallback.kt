/*
 * Reacts to a stream event or popup button of the edit fragment, chosen by index: 0 puts the
 * confirmation step into the content area and calls the view model's relay, while any other value
 * dismisses the owner.
 */
package app.strategy2

import androidx.fragment.app.commit
import com.pritatec.invest.strategy.R
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs

/**
 * Actions of [DradaNorEditFragment], chosen by [index]:
 * 0 shows the confirmation step, every other index dismisses the fragment.
 */
class StepDialogCallback(
    val owner: DradaNorEditFragment,
    val index: Int,
) : Function1<Any, Unit> {
    /**
     * The argument is ignored.
     */
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                val confirmation = SlidingDradaNorCreationArgs.Confirmation(true)
                val fm = owner.childFragmentManager
                fm.commit {
                    replace(R.id.fragment_content, SlidingDradaNorCreationArgs.fragmentBy(confirmation, 0), null)
                }
                // commit is asynchronous, so the relay may fire before the confirmation fragment
                // is attached.
                owner.viewModel.relay.call()
            }

            1 -> {
                owner.dismiss()
            }

            else -> {
                owner.dismiss()
            }
        }
    }
}
