package app.overview2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders items by descending score.
public final class ScoreComparator implements Comparator {
    @Override
    public final int compare(Object second, Object first) {
        // The arguments are swapped, so the higher score sorts first; scores 0.9 and 0.4 give
        // compareValues(0.4, 0.9) < 0, which puts 0.9 first.
        return ComparisonsKt.compareValues(((ScoredItem) first).score(), ((ScoredItem) second).score());
    }
}
