/*
 * Holds two static p_2 values, each built from a fixed int key and one shared ComposeContentLambda
 * instance.
 */
package app.realestate;

import e0.p_2;

public abstract class ComposeLambdas {

    public static final p_2 plainLambda = new p_2(
            false, -602154958, ComposeContentLambda.plainInstance);

    public static final p_2 guardedLambda = new p_2(
            false, 724949137, ComposeContentLambda.guardedInstance);
}
