package lazylist;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function3;

/** LazyListScope.item(content) with no key and no content type, for any composable lambda of one item. */
public final class LazyItems {
    private LazyItems() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void item(LazyListScope scope, Function3 content) {
        scope.item(null, null, content);
    }
}
