package bonds.invest.model

import com.pritatec.data.account.model.investment.DistributionDO

/**
 * Orders distribution rows by their server sort id, lowest first. The int is the shrinker's case
 * number of the merged comparator this stands for (8: distribution rows).
 */
class DistributionOrder(val case: Int) : Comparator<DistributionDO> {
    override fun compare(a: DistributionDO, b: DistributionDO): Int = a.sortId.compareTo(b.sortId)
}
