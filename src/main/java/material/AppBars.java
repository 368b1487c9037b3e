/*
 * Calls material3 TopAppBar through a method handle that the static block looks up once, when the
 * class loads. topAppBar forwards every argument in order and always adds a null scroll behaviour.
 */
package material;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * material3 TopAppBar, called by its compiled signature. The callers pass no scroll behaviour (their defaults
 * mask already marks it as defaulted); a set bit of defaults takes that parameter's default.
 */
public abstract class AppBars {
    private static final MethodHandle TOP_APP_BAR;

    static {
        try {
            TOP_APP_BAR = MethodHandles.publicLookup().findStatic(AppBarKt.class, "TopAppBar-GHTll3U", MethodType.methodType(void.class,
                    new Class<?>[] {Function2.class, Modifier.class, Function2.class, Function3.class, float.class, WindowInsets.class,
                            TopAppBarColors.class, TopAppBarScrollBehavior.class, Composer.class, int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            // Failing here fails class initialisation, so the first use of AppBars throws instead
            // of a later call.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight,
                                 WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed, int defaults) {
        try {
            // invokeExact needs the argument types to match the handle's type exactly, which is
            // why null is cast to TopAppBarScrollBehavior and no result is taken.
            TOP_APP_BAR.invokeExact(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors,
                    (TopAppBarScrollBehavior) null, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            // invokeExact declares Throwable; unchecked exceptions and errors pass through as they
            // are, and only checked ones get wrapped.
            throw new IllegalStateException(e);
        }
    }
}
