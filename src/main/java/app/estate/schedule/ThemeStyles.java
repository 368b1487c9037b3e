/*
 * Holds two constant style values that are built once when the class loads, one from the divider
 * item and one from the spacer item.
 */
package app.estate.schedule;

import e0.p_2;

public abstract class ThemeStyles {

    public static final p_2 primaryStyle;
    public static final p_2 secondaryStyle;

    static {
        ItemLambda dividerItem = ItemLambdaKt.getDividerItem();
        primaryStyle = new p_2(false, 175112473, dividerItem);
        ItemLambda spacerItem = ItemLambdaKt.getSpacerItem();
        secondaryStyle = new p_2(false, -2087494676, spacerItem);
    }
}
