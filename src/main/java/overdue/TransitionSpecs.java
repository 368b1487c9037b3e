/*
 * Holds three shared ComposableLambda instances, each built once with its own key around the
 * footer, spacer or content OverdueItemLambda value.
 */
package overdue;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class TransitionSpecs {

    public static final ComposableLambda enterSpec = new ComposableLambda(false, 576226614, OverdueItemLambda.FOOTER_ITEM);

    public final static ComposableLambda exitSpec = new ComposableLambda(false, 1568975903, OverdueItemLambda.SPACER_ITEM);

    public static final ComposableLambda popExitSpec = new ComposableLambda(false, 1380770672, OverdueItemLambda.CONTENT_ITEM);
}
