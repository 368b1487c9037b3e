package com.pritatec.invest.strategy.network.model.automated

/**
 * How the loans (or note series) that match the strategy's filters spread over interest rate and
 * remaining term (POST /v1/loans/statistics/primary, /v1/note-series/statistics/primary). Bucket i
 * of a distribution starts at (min + i) * granuleSize and holds counts[i] items.
 */
data class InterestAndTermDO(
    val interestDistribution: DistributionDO,
    val termDistribution: DistributionDO,
) {
    data class DistributionDO(
        val counts: List<Float>,
        val granuleSize: Double,
        val min: Double,
        val max: Double,
    ) {
        /** Adds the counts of another distribution with the same granule, bucket by bucket. */
        operator fun plus(other: DistributionDO): DistributionDO {
            if (counts.isEmpty()) return other
            if (other.counts.isEmpty()) return this
            val start = minOf(min, other.min)
            val merged = MutableList(maxOf(min + counts.size, other.min + other.counts.size).minus(start).toInt()) { 0f }
            counts.forEachIndexed { i, count -> merged[(min - start).toInt() + i] += count }
            other.counts.forEachIndexed { i, count -> merged[(other.min - start).toInt() + i] += count }
            return DistributionDO(merged, granuleSize, start, maxOf(max, other.max))
        }
    }

    /** The loans' and the note series' statistics together. */
    operator fun plus(other: InterestAndTermDO) = InterestAndTermDO(
        interestDistribution + other.interestDistribution,
        termDistribution + other.termDistribution,
    )
}

/** A sample shape that the interest graph draws, not selectable, while no loan matches. */
fun InterestAndTermDO.DistributionDO.mockedInterest() =
    InterestAndTermDO.DistributionDO(listOf(2f, 4f, 7f, 10f, 12f, 10f, 8f, 6f, 4f, 3f, 2f, 1f), 1.0, 8.0, 20.0)

/** A sample shape that the term graph draws, not selectable, while no loan matches. */
fun InterestAndTermDO.DistributionDO.mockedTerm() =
    InterestAndTermDO.DistributionDO(listOf(12f, 10f, 8f, 6f, 5f, 4f, 3f, 2f, 2f, 1f), 6.0, 0.0, 60.0)
