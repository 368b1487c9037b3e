/*
 * Shows a FAQ list from navigation arguments in a sliding dialog, picking its theme and a
 * visibility flag from the host kind in those arguments.
 */
package com.pritatec.faq.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.divider.SimpleDividerDecoration
import app.functions2.CallbackDispatcher
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import faq.databinding.FaqListBinding

class FaqListFragment : BaseDialogFragment2(direction = SlideDirection.BOTTOM) {

    private val argsLazy by navArgs<FaqListFragmentArgs>()
    /**
     * Lazy, so one adapter is reused if the view is rebuilt, with clicks sent through a dispatcher
     * built on this fragment.
     */
    private val adapter by lazy { FaqListAdapter(CallbackDispatcher(this)) }

    override fun applyDialogStyle() {
        // A dialog host slides in from the right, a regular host from the bottom.
        val direction = when (argsLazy.args.type) {
            FAQParentType.DIALOG_FRAGMENT -> SlideDirection.RIGHT
            FAQParentType.REGULAR_FRAGMENT -> SlideDirection.BOTTOM
        }
        // The theme depends on the position of the direction in its enum.
        when (direction.ordinal) {
            // If the ordinal is neither 0 nor 1, setStyle is not called here.
            0 -> setStyle(DialogFragment.STYLE_NORMAL, 2132083191)
            1 -> setStyle(DialogFragment.STYLE_NORMAL, 2132083192)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FaqListBinding>(
                inflater,
                2131558571,
                container,
                false
            ).apply {
                fragment = this@FaqListFragment
                // visible is true only for REGULAR_FRAGMENT hosts.
                visible = argsLazy.args.type == FAQParentType.REGULAR_FRAGMENT
                recyclerView.adapter = adapter.apply { submitList(argsLazy.args.list) }
                recyclerView.addItemDecoration(SimpleDividerDecoration(requireContext()))
            }
        return binding.root
    }
}
