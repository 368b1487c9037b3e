/*
 * Reads the packed track colour from a material3 SliderColors through a method handle on its
 * internal member, found once by its JVM name.
 */
package T;

import androidx.compose.material3.SliderColors;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** material3's SliderColors under its R8 name: a(enabled, active) = the track colour (packed), by its compiled name. */
public final class y1_2 {
    private static final MethodHandle TRACK_COLOR;

    static {
        try {
            // findVirtual makes the receiver the handle's first parameter, so the handle's type is
            // (SliderColors, boolean, boolean)long.
            TRACK_COLOR = MethodHandles.publicLookup().findVirtual(SliderColors.class, "trackColor-WaAFU9c$material3_release",
                    MethodType.methodType(long.class, boolean.class, boolean.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final SliderColors colors;

    public y1_2(SliderColors colors) {
        this.colors = colors;
    }

    public long a(boolean enabled, boolean active) {
        try {
            // The (long) cast gives invokeExact the long return type the handle has; without it
            // the call's type would not match.
            return (long) TRACK_COLOR.invokeExact(colors, enabled, active);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
