/*
 * Exposes material3 ButtonDefaults' content padding as a field and its buttonColors through a
 * method handle found when the class loads. Callers pass the four colours, a composer and a
 * defaults mask.
 */
package material;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** material3 ButtonDefaults in the shape its compiled callers use. */
public abstract class ButtonDefaults {
    /**
     * Read once at class load from ButtonDefaults.INSTANCE, so every caller shares the same
     * PaddingValues.
     */
    public static final PaddingValues contentPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();

    private static final MethodHandle BUTTON_COLORS;

    static {
        try {
            BUTTON_COLORS = MethodHandles.publicLookup().findVirtual(androidx.compose.material3.ButtonDefaults.class,
                    "buttonColors-ro_MJ88", MethodType.methodType(ButtonColors.class, long.class, long.class, long.class,
                            long.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Container, content, disabled container and disabled content colours; a set bit of defaults takes that default. */
    public static ButtonColors buttonColors(long container, long content, long disabledContainer, long disabledContent,
            Composer composer, int defaults) {
        try {
            // invoke, unlike invokeExact, adapts argument and return types; the handle is virtual,
            // so ButtonDefaults.INSTANCE goes first as the receiver, and the first int after the
            // composer is always 0.
            return (ButtonColors) BUTTON_COLORS.invoke(androidx.compose.material3.ButtonDefaults.INSTANCE, container, content,
                    disabledContainer, disabledContent, composer, 0, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
