/*
 * Returns the same constructed fragment on every call; kind plays no part.
 */
package app.overview2

import com.pritatec.overview.ui.OverviewFragment

class OverviewFragmentProvider(
    val fragment: OverviewFragment,
    val kind: Int
) : () -> OverviewFragment {

    override fun invoke(): OverviewFragment {
        return fragment
    }
}
