/*
 * Three shared p_2 button styles, each built once from false, its own int key and one
 * AnimatedTextContent text getter.
 */
package app.ui.chart;

import e0.p_2;

public abstract class ButtonStyles {
    public static final p_2 primaryStyle = new p_2(false, 497222347, AnimatedTextContent.INSTANCE.getTERTIARY());

    public static final p_2 secondaryStyle = new p_2(false, -543069492, AnimatedTextContent.INSTANCE.getSECONDARY());

    public static final p_2 tertiaryStyle = new p_2(false, -1664692241, AnimatedTextContent.INSTANCE.getPRIMARY());
}
