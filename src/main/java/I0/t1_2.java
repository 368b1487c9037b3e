package I0;

import androidx.compose.ui.platform.ViewCompositionStrategy;

/** ViewCompositionStrategy: a = dispose when the view tree's lifecycle is destroyed (fragments). */
public abstract class t1_2 {
    public static final ViewCompositionStrategy a = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE;
}
