package G;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** LazyListScope.item(content) with no key and no content type. */
public abstract class i {

    /** Takes the content as the callers build it (a composable lambda of any return type). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void j(LazyListScope scope, Function3 content) {
        scope.item(null, null, (Function3<? super LazyItemScope, ? super Composer, ? super Integer, Unit>) content);
    }
}
