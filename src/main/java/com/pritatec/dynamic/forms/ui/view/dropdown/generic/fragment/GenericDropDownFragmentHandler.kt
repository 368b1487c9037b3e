package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment

import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.c

// Mode 0 builds the drop-down state from the fragment arguments; any other mode
// stores the picked item in the arguments and closes the screen.
class GenericDropDownFragmentHandler(
    val fragment: GenericDropDownFragment,
    val mode: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // The cast throws on null or any other type, so mode 0 accepts only these args.
                val args = p1 as GenericDropDownFragmentArgs
                // The view-model is required to be of the helper type even though the state is built here.
                fragment.vmFactory as GenericDropDownFragmentHelper
                GenericDropDownViewModel(
                    args.args.title,
                    args.args.items
                )
            }
            else -> {
                // A null or non-model argument makes this cast throw before any nav argument is
                // touched.
                p1 as GenericDropDownModel
                with(fragment.navArgs) {
                    // Both writes happen before the nav controller call below.
                    args.selectedItem.set(p1.name)
                    args.selectedItemId.set(p1.code)
                }
                fragment.findNavController().c()
                Unit
            }
        }
    }
}
