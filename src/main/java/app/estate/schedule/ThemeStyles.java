package app.estate.schedule;

import app.runtime.lambda.ComposableLambda;

public abstract class ThemeStyles {

    /**
     * Both are created once at class load, each wrapping a shared ItemLambda under a fixed key.
     */
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;

    static {
        ItemLambda dividerItem = ItemLambda.dividerItem;
        primaryStyle = new ComposableLambda(false, 175112473, dividerItem);
        ItemLambda spacerItem = ItemLambda.spacerItem;
        secondaryStyle = new ComposableLambda(false, -2087494676, spacerItem);
    }
}
