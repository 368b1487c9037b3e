package ug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.jvm.functions.Function0;

/**
 * rememberSaveable(inputs, saver, key, init) of runtime-saveable, called by its compiled signature (the plain-value
 * overload, which Java alone can't tell from the MutableState one). The callers pass no key: it goes in as its default.
 */
public abstract class a_2 {
    private static final MethodHandle REMEMBER_SAVEABLE;
    // default-mask bit of the key parameter
    private static final int KEY_DEFAULT = 1 << 2;

    static {
        try {
            REMEMBER_SAVEABLE = MethodHandles.publicLookup().findStatic(RememberSaveableKt.class, "rememberSaveable",
                    MethodType.methodType(Object.class, new Class<?>[] {Object[].class, Saver.class, String.class, Function0.class,
                            Composer.class, int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Object H(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int defaults) {
        try {
            return REMEMBER_SAVEABLE.invoke(inputs, saver, null, init, composer, changed, defaults | KEY_DEFAULT);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
