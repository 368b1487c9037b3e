/*
 * Checks that ScoreComparator orders ScoredItem subclasses by score, largest first; the ranks 0 to
 * 3 are given in an order unlike the scores, so sorting by rank would give 10, 99.5, 250, 0 and
 * fail.
 */
package app.overview2

import org.junit.Assert.assertEquals
import org.junit.Test

class ScoreComparatorTest {
    private class Tile(rank: Int, private val value: Double) : ScoredItem(rank) {
        override fun score() = value
    }

    @Test
    fun overviewTilesComeLargestValueFirst() {
        val tiles = listOf(Tile(0, 10.0), Tile(2, 250.0), Tile(3, 0.0), Tile(1, 99.5))

        @Suppress("UNCHECKED_CAST")
        val sorted = tiles.sortedWith(ScoreComparator() as Comparator<Tile>)

        assertEquals(listOf(250.0, 99.5, 10.0, 0.0), sorted.map { it.score() })
    }
}
