/*
 * Holds one shared p_2 whose content is the IconScreenContent singleton.
 */
package app.ui.chart;

import e0.p_2;

public abstract class ContentStyles {
    /**
     * Icon-only style
     */
    public static final p_2 defaultStyle = new p_2(false, -609931231, IconScreenContent.INSTANCE);
}
