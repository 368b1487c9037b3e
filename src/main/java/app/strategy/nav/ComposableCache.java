/*
 * Keeps one e0.p_2, created at class load, around the shared IconContentLambda instance.
 */
package app.strategy.nav;

public abstract class ComposableCache {

    public static final e0.p_2 iconContent;

    static {
        IconContentLambda content = IconContentLambda.INSTANCE;
        iconContent = new e0.p_2(false, -866779581, content);
    }
}
