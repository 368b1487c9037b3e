package app.checkout.util;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * material3 Scaffold, called by its compiled signature: modifier, top bar, bottom bar, snackbar
 * host, floating action button, its position, container and content colours, insets and the
 * content, then the composer, changed flags and default mask. Its callers name it scaffold or
 * render.
 */
public abstract class Scaffold {
    private static final MethodHandle SCAFFOLD;

    static {
        try {
            SCAFFOLD = MethodHandles.publicLookup().findStatic(ScaffoldKt.class, "Scaffold-TvnljyQ", MethodType.methodType(void.class,
                    new Class<?>[] {Modifier.class, Function2.class, Function2.class, Function2.class, Function2.class, int.class,
                            long.class, long.class, WindowInsets.class, Function3.class, Composer.class, int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost, Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets, Function3 content, Composer composer, int changed, int defaults) {
        try {
            SCAFFOLD.invoke(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static void render(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost, Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets, Function3 content, Composer composer, int changed, int defaults) {
        scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults);
    }
}
