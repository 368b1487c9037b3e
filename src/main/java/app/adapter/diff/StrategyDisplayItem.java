/*
 * Abstract base for items that supply a title string and a subtitle string.
 */
package app.adapter.diff;

public abstract class StrategyDisplayItem {

    public abstract String getTitle();
    public abstract String getSubtitle();
}
