/*
 * Holds one shared e0.p_2 built around ItemContentLambda.INSTANCE.
 */
package app.estate.invest;

public abstract class InvestDefaults {

    public static final e0.p_2 itemContent = new e0.p_2(false, 1850348227, ItemContentLambda.INSTANCE);
}
