/*
 * Holds one constant array of twelve integer attribute ids.
 */
package app.theme;

public abstract class StyleableAttrs {
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969265, 2130969636, 2130969730, 2130969745};
}
