/*
 * Runs one of two navigation responses from a confirmation dialog, chosen by the index given at
 * construction. Index 0 shows a notice and moves to the bonds dashboard. Every other index updates
 * the presenter's state and pops back. Navigation arguments and the controller are read from the
 * fragment only when invoked, so the fragment must still be attached at that point.
 */
package com.pritatec.bonds.ui.invest.confirm

import app.popup.NoticeDialogFragment
import androidx.navigation.fragment.findNavController
import com.pritatec.bonds.R
import com.pritatec.bonds.ui.BondsArgs
import app.bonds2.ActionBondsMainToBondsDashboard as BondsDashboardAction

internal class BondBuyConfirmationAction(presenter: NoticeDialogFragment, fragment: BondBuyConfirmationFragment, index: Int) : Function0<Unit> {

    private val presenter = presenter

    private val fragment = fragment

    private val index = index

    @Override
    public override fun invoke() {

        // Only index 0 leads to the dashboard; negative and larger indices all take the else
        // branch.
        when(index) {

                0 -> {

                    presenter.show(fragment.getString(R.string.bonds_buy_dialog_action))

                    // The account and the config stay the same for the dashboard.
                    val bondsArgs = BondsArgs(
                        fragment.navArgs.args.accountId,
                        fragment
                            .navArgs
                            .args.config,
                    )

                    // Navigates by action id with the arguments bundle taken from the generated
                    // directions, and passes no navigation options.
                    fragment.findNavController().navigate(
                        R.id.action_toBondsDashboard, 
                        (BondsDashboardAction(bondsArgs) as androidx.navigation.NavDirections).arguments,
                        null,
                    )


                }
                else -> {

                    presenter.updateState(
                        cancelable = false,
                        clearNotice = false,
                        dismiss = false,
                    )

                    fragment.findNavController().navigateUp()
                }
        }
    }
}
