package f1;

import androidx.compose.ui.unit.Constraints;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Compose's Constraints under its R8 name: the value class's static functions on the packed constraints, called by
 * their compiled names. a = copy$default (a set bit of the mask keeps that bound: 1 minWidth, 2 maxWidth,
 * 4 minHeight, 8 maxHeight), h = maxWidth.
 */
public abstract class a_2 {
    private static final MethodHandle COPY;
    private static final MethodHandle MAX_WIDTH;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            COPY = lookup.findStatic(Constraints.class, "copy-Zbe2FdA$default", MethodType.methodType(long.class,
                    new Class<?>[] {long.class, int.class, int.class, int.class, int.class, int.class, Object.class}));
            MAX_WIDTH = lookup.findStatic(Constraints.class, "getMaxWidth-impl", MethodType.methodType(int.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static long a(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        try {
            return (long) COPY.invokeExact(constraints, minWidth, maxWidth, minHeight, maxHeight, mask, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static int h(long constraints) {
        try {
            return (int) MAX_WIDTH.invokeExact(constraints);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
