/*
 * A right-sliding dialog fragment that only passes control along: it inflates a layout it never
 * binds any data to and, once its view exists, navigates to WelnoNoFragment. It hands on the value
 * it received as its own navigation argument unchanged.
 */
package com.pritatec.dynamic.forms.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.forms.ui.NoViewBinding
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.ui.common.navigate
import com.pritatec.dynamic.forms.R

class WelnoNoBaseFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    private val args: WelnoNoBaseFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the root view is used; nothing is bound.
        val binding = DataBindingUtil.inflate<NoViewBinding>(inflater, R.layout.dynamic_forms_base_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController(this)
        // Shadows the delegated property with the inner value that is passed on.
        val args = args.args

        val action = WelnoNoBaseFragmentDirections.actionWelnoNoBaseFragmentToWelnoNoFragment(args)
        navigate(navController, action)
    }
}
