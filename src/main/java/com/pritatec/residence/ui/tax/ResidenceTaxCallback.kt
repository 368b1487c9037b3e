/*
 * Runs one fragment-level action chosen by the index given at construction. Index 0 passes a row
 * position to the view model's delete handler. Index 1 publishes an empty VERIFICATION_STEP_DONE
 * result to the parent fragment manager and dismisses. Index 2 opens TaxNumberFragment with the
 * received TaxNumberArgs, and any other index shows the prohibited sheet.
 */
package com.pritatec.residence.ui.tax

import android.os.Bundle

import bundles.Bundles

import com.pritatec.residence.ui.tax.number.TaxNumberArgs


import app.taxnumber.TaxNumberFragment

class ResidenceTaxCallback(val fragment: ResidenceTaxFragment, val index: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // p1 must be an Int here, or the cast throws ClassCastException.
                val position = p1 as Int
                fragment.viewModel.onDeleteClicked(position)
            }

            1 -> {
                val result = Bundles.empty()
                fragment.parentFragmentManager.setFragmentResult("VERIFICATION_STEP_DONE", result)
                fragment.dismiss()
            }

            2 -> {
                val args = p1 as TaxNumberArgs
                val sheet = TaxNumberFragment()
                val bundle = Bundle()
                // Passing the args in the fragment arguments under KEY_ARGS keeps them across
                // recreation of the sheet.
                bundle.putParcelable("KEY_ARGS", args)
                sheet.arguments = bundle
                sheet.show(fragment.childFragmentManager, "TaxNumberFragment")
            }

            else -> ResidenceTaxProhibitedSheet().show(fragment.parentFragmentManager, "ResidenceTaxProhibitedScreen")
        }
    }
}
