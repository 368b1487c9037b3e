package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.forms.ui.GenericDropDownListBinding
import com.pritatec.core.utils.ext.DelegatingFunction0
import factories.ViewModelFactoryProducer

/**
 * This dialog fragment slides in from the right.
 */
class GenericDropDownFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    val navArgs by navArgs<GenericDropDownFragmentArgs>()
    val viewModel by viewModels<GenericDropDownViewModel>(factoryProducer = ViewModelFactoryProducer(25, this, GenericDropDownLambda(this, 0)))
    /**
     * The adapter is lazy, so it is built on first use and then kept. A recreated view gets the
     * same adapter instance.
     */
    val adapter by lazy<GenericDropDownAdapter>(DelegatingFunction0(this, 3))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the returned root is added by the fragment machinery.
        val binding = DataBindingUtil.inflate<GenericDropDownListBinding>(inflater, 2131558562, container, false, DataBindingUtil.getDefaultComponent())
        binding.fragment = this
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        return binding.root
    }
}
