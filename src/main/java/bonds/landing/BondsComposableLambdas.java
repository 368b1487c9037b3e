/*
 * Holds two shared p_2 values, built with false and two different numbers, that wrap the NO_OP and
 * ICON bodies.
 */
package bonds.landing;

import e0.p_2;

public abstract class BondsComposableLambdas {
    public static final p_2 firstLambda;
    public static final p_2 secondLambda;

    static {
        firstLambda = new p_2(false, -176592094, IconComposable.NO_OP);
        secondLambda = new p_2(false, 377883009, IconComposable.ICON);
    }
}
