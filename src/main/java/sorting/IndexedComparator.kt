package sorting

import com.pritatec.dynamic.forms.network.model.DynamicReferredValueDO

/**
 * The shrinker's shared comparator, told apart by [kind]; the one kind the code uses (25) orders a
 * dynamic form's referred values by their sortId.
 */
class IndexedComparator(val kind: Int) : Comparator<DynamicReferredValueDO> {
    override fun compare(first: DynamicReferredValueDO, second: DynamicReferredValueDO): Int =
        first.sortId.compareTo(second.sortId)
}
