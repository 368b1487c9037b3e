/*
 * Base for items that keep a fixed integer rank and report a score used for sorting.
 */
package app.overview2;

public abstract class ScoredItem {
    public final int rank;

    public ScoredItem(int i) {
        this.rank = i;
    }

    public abstract double score();
}
