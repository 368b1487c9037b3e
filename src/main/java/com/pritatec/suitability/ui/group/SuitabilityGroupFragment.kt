/*
 * Shows a group of suitability steps in a pager that only code can move. The submit button
 * advances one page and leaves after the last page, while onPageSelected moves back one page and
 * leaves from the first. The navigation arguments supply the steps and the starting index, and
 * they also build the view model, whose step info receives progress from onPageScrolled.
 */
package com.pritatec.suitability.ui.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import com.pritatec.core.ui.pager.sliding.SlidingPagerListener
import com.pritatec.suitability.R
import app.databinding2.SuitabilityGroupBinding

class SuitabilityGroupFragment : BaseFragment<BaseViewModel, SuitabilityGroupFragmentBinder>(), SlidingPagerListener {

    internal val viewModel: SuitabilityGroupViewModel by viewModels {
        // The factory passes the navigation arguments straight to the view model's constructor, so
        // the view model is built from the same steps the pager shows.
        viewModelFactory { initializer { SuitabilityGroupViewModel(fragmentArgs.args) } }
    }

    private val fragmentArgs: SuitabilityGroupFragmentArgs by navArgs()

    private val steps by lazy { fragmentArgs.args.steps }

    // Goes one step back; leaves the screen from the first step
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> navigateBack()
            else -> (binding as SuitabilityGroupBinding).pager.setCurrentItem(position - 1, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SuitabilityGroupBinding>(
            inflater, R.layout.suitability_group, null, false
        ).apply {
            groupState = viewModel

            pager.apply {
                adapter = SuitabilityGroupPagerAdapter(this@SuitabilityGroupFragment, steps)
                // Swiping is off, so pages change only through the setCurrentItem calls in this
                // class.
                isUserInputEnabled = false
            }

            submitButton.setOnClickListener {
                // Example with four steps: from page 1 this moves to page 2, and from page 3, the
                // last index, it leaves the screen.
                onPageScrollStateChanged(pager.currentItem)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation, so after a restore the pager is not sent back to initialStep.
        if (savedInstanceState == null) {
            (binding as SuitabilityGroupBinding).pager.setCurrentItem(fragmentArgs.args.initialStep, false)
        }
    }

    // Publishes the current step and the step count as progress
    override fun onPageScrolled(position: Int) {
        // The position is zero-based, so with five steps the third page writes current 2 and total
        // 5.
        viewModel.viewModel.stepInfo.current.set(position)
        viewModel.viewModel.stepInfo.total.set(steps.size)
    }

    // Goes one step forward; leaves the screen after the last step
    override fun onPageScrollStateChanged(position: Int) {
        when (position) {
            steps.indices.last -> navigateBack()
            else -> (binding as SuitabilityGroupBinding).pager.setCurrentItem(position + 1, true)
        }
    }
}
