/*
 * Runs one of two actions picked by mLambdaId. Id 0 builds a CountryDropDownViewModel from the
 * navigation arguments' title and items. Any other id stores a picked country and then calls the
 * fragment's NavController.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment

import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.c

class CountryDropDownLambda(
    val fragment: CountryDropDownFragment,
    val mLambdaId: Int
) : Function1<Any, Any> {

    override fun invoke(arg1: Any): Any {
        when (mLambdaId) {
            0 ->
            {
                val args = arg1 as CountryDropDownFragmentArgs
                val helper = fragment.vmFactory as CountryDropDownFragmentHelper
                with(helper) {
                    return CountryDropDownViewModel(args.args.title, args.args.items)
                }
            }
            else ->
            {
                val item = (arg1 as CountryDropDownModel)
                val args = fragment.args
                with(args) {
                    // The name goes to selectedItem and the code to selectedItemId. Both fields
                    // are the instances held in the fragment's arguments.
                    this.args.selectedItem.set(item.name)
                    this.args.selectedItemId.set(item.code)
                }

                fragment.findNavController().c()
            }
        }

        // Id 0 returns from inside its with block, so only the other branch reaches this Unit
        // result.
        return Unit
    }
}
