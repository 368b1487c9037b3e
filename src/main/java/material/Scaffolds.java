/*
 * One static method forwards its thirteen arguments in order and returns nothing; the topBar,
 * bottomBar, snackbarHost, floatingActionButton and content lambdas go on raw, with no cast.
 */
package material;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** material3 Scaffold; hands on to T.n1_2 (same parameters, a set bit of defaults takes that parameter's default). */
public abstract class Scaffolds {
    public static void scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
                                Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor,
                                long contentColor, WindowInsets contentWindowInsets, Function3 content, Composer composer,
                                int changed, int defaults) {
        // floatingActionButtonPosition is a plain int and the two colours plain longs, passed as
        // they come with no range check.
        T.n1_2.a(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
                containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults);
    }
}
