package insets;

import androidx.compose.foundation.layout.WindowInsetsHolder;

import java.util.WeakHashMap;

/**
 * WindowInsetsHolder's map of the insets holder of each view, which the compiled screens read before
 * LocalsProvider.current(composer). The map is private to Compose, so it is read once by reflection.
 */
public abstract class ComposeCache {
    public static final WeakHashMap cache = viewMap();
    public static final WeakHashMap holders = cache;

    private static WeakHashMap viewMap() {
        try {
            java.lang.reflect.Field field = WindowInsetsHolder.class.getDeclaredField("viewMap");
            field.setAccessible(true);
            return (WeakHashMap) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
