package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.forms.ui.GenericDropDownListBinding
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownModel

/**
 * This dialog fragment slides in from the right.
 */
class GenericDropDownFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    val navArgs by navArgs<GenericDropDownFragmentArgs>()
    /** Built from the navigation arguments by the handler's mode 0. */
    val viewModel by viewModels<GenericDropDownViewModel> {
        viewModelFactory { initializer { GenericDropDownFragmentHandler(this@GenericDropDownFragment, 0).invoke(navArgs) as GenericDropDownViewModel } }
    }
    /**
     * The adapter is lazy, so it is built on first use and then kept. A recreated view gets the
     * same adapter instance. A pick goes to the handler's selection mode.
     */
    val adapter by lazy<GenericDropDownAdapter> {
        val select = GenericDropDownFragmentHandler(this, 1)
        GenericDropDownAdapter(navArgs.args.selectedItem.get()?.toString().orEmpty()) { model: GenericDropDownModel -> select(model) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the returned root is added by the fragment machinery.
        val binding = DataBindingUtil.inflate<GenericDropDownListBinding>(inflater, 2131558562, container, false, DataBindingUtil.getDefaultComponent())
        binding.fragment = this
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        return binding.root
    }
}
