/*
 * Holds one shared static array of seven fixed int values for shimmer attributes.
 */
package app.shimmer.attrs;

public abstract class ShimmerStyleable {
    public static final int[] SHIMMER_ATTRS = {2130969674, 2130969675, 2130969676, 2130969680, 2130969687, 2130969692, 2130969696};
}
