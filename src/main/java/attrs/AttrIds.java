package attrs;

/**
 * Holds two fixed int arrays of attribute ids, whose element order gives each id its index.
 */
public abstract class AttrIds {
    public static final int[] ACTION_BAR = {2130969253, 2130969765};
    public static final int[] ANY_VIEW = {
        16842931,
        2130969267,
        2130969268,
        2130969269,
        2130969318,
        2130969328,
        2130969329
    };
}
