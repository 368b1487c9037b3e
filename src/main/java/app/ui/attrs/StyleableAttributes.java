/*
 * Exposes one fixed, ascending table of sixteen integer attribute ids as a shared static array.
 */
package app.ui.attrs;

public abstract class StyleableAttributes {
    public static final int[] ATTRIBUTE_IDS = {16842766, 16842901, 16842904, 16842906, 16842964, 16842965, 16842966, 16842967, 16842968, 16842969, 16843088, 16843090, 16843364, 16843699, 16843700, 16844082};
}
