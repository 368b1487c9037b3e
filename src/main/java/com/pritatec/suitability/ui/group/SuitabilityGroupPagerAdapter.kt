package com.pritatec.suitability.ui.group

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.suitability.question.SurveyStepFragment
import com.pritatec.suitability.network.model.SuitabilityStep
import com.pritatec.suitability.ui.step.SuitabilityStepArgs
import pager.BasePagerAdapter

class SuitabilityGroupPagerAdapter(fragment: SuitabilityGroupFragment, private val items: List<SuitabilityStep>) :
        BasePagerAdapter(fragment) {

    /**
     * One page per step in the list given by the fragment.
     */
    override fun getItemCount() = items.size

    /**
     * Each page is a survey step screen; its step, titled by the step's name, and its position go
     * under the sliding-content key that the step screen reads.
     */
    override fun createFragment(position: Int): Fragment = SurveyStepFragment().apply {
        val step = items[position]
        arguments = Bundle().apply { putParcelable("KEY_SLIDING_CONTENT_ARGS", SuitabilityStepArgs(step.name, position, step)) }
    }
}
