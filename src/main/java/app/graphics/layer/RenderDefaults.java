/*
 * Keeps one shared instance and the default shape action, DRAW, both assigned once when the class
 * loads.
 */
package app.graphics.layer;

public final class RenderDefaults {

    public static final DrawActionFunction defaultShape;
    public static final RenderDefaults instance;

    static {
        RenderDefaults renderDefaults = new RenderDefaults();
        instance = renderDefaults;
        defaultShape = DrawActionFunction.DRAW;
    }

}
