/*
 * Holds five public static int arrays of attribute ids, with one to eleven entries each; the
 * abstract class declares nothing else and serves only as a holder for these constants.
 */
package app.ui.attrs2;

/**
 * Styleable attribute id arrays.
 */
public abstract class StyleableAttributes {

    public static final int[] buttonAttrs = {16842960, 2130968974, 2130969039, 2130969052, 2130969261, 2130969586,
            2130969587, 2130969588, 2130969589, 2130969590, 2130969635};

    public static final int[] textAttrs = {16842755, 16843245, 2130968641, 2130969499};

    public static final int[] progressAttrs = {16844014, 2130968578, 2130969428, 2130969979};

    public static final int[] dividerAttrs = {2130969747};

    public static final int[] iconAttrs = {16842753, 16842960, 2130969641};
}
