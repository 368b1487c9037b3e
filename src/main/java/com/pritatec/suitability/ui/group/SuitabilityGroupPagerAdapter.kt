package com.pritatec.suitability.ui.group

import com.pritatec.suitability.network.model.SuitabilityStep
import pager.BasePagerAdapter

class SuitabilityGroupPagerAdapter(fragment: SuitabilityGroupFragment, private val items: List<SuitabilityStep>) :
        BasePagerAdapter(fragment) {

    /**
     * One page per step in the list given by the fragment.
     */
    override fun getItemCount() = items.size
}
