package material;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** material3 TopAppBarDefaults by their compiled signatures: the bar's height and its colours over one container colour. */
public abstract class TopBarDefaults {
    private static final MethodHandle COLORS;

    /** The top app bar's height in dp. */
    public static final float expandedHeight;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            COLORS = lookup.findVirtual(TopAppBarDefaults.class, "topAppBarColors-zjMxDiM", MethodType.methodType(TopAppBarColors.class,
                    new Class<?>[] {long.class, long.class, long.class, long.class, long.class, Composer.class, int.class, int.class}));
            expandedHeight = (float) lookup.findVirtual(TopAppBarDefaults.class, "getTopAppBarExpandedHeight-D9Ej5fM",
                    MethodType.methodType(float.class)).invokeExact(TopAppBarDefaults.INSTANCE);
        } catch (Throwable e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The bar's colours with the given container colour; the other colours keep their defaults. */
    public static TopAppBarColors colors(long containerColor, Composer composer) {
        try {
            // defaults 30: every colour but the container one (parameters 1-4) takes its default
            return (TopAppBarColors) COLORS.invokeExact(TopAppBarDefaults.INSTANCE, containerColor, 0L, 0L, 0L, 0L, composer, 0, 30);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
