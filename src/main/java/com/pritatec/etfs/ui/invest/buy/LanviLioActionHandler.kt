/*
 * Runs one of three actions for LanviLioFragment, picked by the integer code given at
 * construction: 0 builds the deposit view model from the navigation args, 1 closes the fragment,
 * and any other code opens the rebalancing option sheet.
 */
package com.pritatec.etfs.ui.invest.buy

import android.os.Bundle
import com.product.invest.ui.ProductInvestArgs
import app.compose.ProductInvestNavigator
import app.compose.EtfInvest

internal class LanviLioActionHandler(
    private val action: Int,
    private val fragment: LanviLioFragment
) : Function0<Any?> {
    override fun invoke(): Any? = when (action) {
        0 -> {
            // vmFactory is cast to ProductInvestNavigator, so a factory of any other type throws
            // ClassCastException here.
            with(fragment.navArgs.args) {
                (fragment.vmFactory as ProductInvestNavigator).create(
                    ProductInvestArgs(
                        accountId,
                        EtfInvest,
                        config.minBuyAmount,
                        balanceAmount
                    )
                )
            }

        }

        1 -> {
            fragment.dismiss()
        }

        else -> {
            val selectedType = fragment.selectedOption.value
            // The sheet is shown with the child fragment manager so that its parentFragment is
            // this fragment, which its onAttach requires as the LanviLioListener.
            DynamicRebalancingBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one the sheet's onCreate reads, or the sheet falls
                    // back to Smart.
                    putSerializable("arg_selected_option", selectedType)
                }
            }.show(
                fragment.childFragmentManager,
                "DynamicRebalancingBottomSheetFragment"
            )
        }
    }
}
