/*
 * Calls material3's 21-parameter Text for a String through a method handle found once by its JVM
 * name. Callers give every argument except fontStyle, fontFamily, textDecoration and onTextLayout;
 * those go in as null with their default-mask bits set.
 */
package T;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * material3 Text for a String, called by its compiled signature. The callers leave out fontStyle,
 * fontFamily, textDecoration and onTextLayout; those go in as defaults.
 */
public abstract class l2_2 {
    private static final MethodHandle TEXT;
    // default-mask bits of the parameters the callers leave out
    private static final int OMITTED = 1 << 4 | 1 << 6 | 1 << 8 | 1 << 15;

    static {
        try {
            TEXT = MethodHandles.publicLookup().findStatic(TextKt.class, "Text--4IGK_g", MethodType.methodType(void.class,
                    new Class<?>[] {String.class, Modifier.class, long.class, long.class, androidx.compose.ui.text.font.FontStyle.class,
                            FontWeight.class, androidx.compose.ui.text.font.FontFamily.class, long.class,
                            androidx.compose.ui.text.style.TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class,
                            int.class, int.class, kotlin.jvm.functions.Function1.class, TextStyle.class, Composer.class, int.class,
                            int.class, int.class}));
        } catch (ReflectiveOperationException e) {
            // A failed lookup aborts class initialisation, so this use and every later use of the
            // class fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        try {
            // invoke, unlike invokeExact, adapts the call's argument types, the null literals
            // among them, to the handle's type. OMITTED sets bits 4, 6, 8 and 15, the positions of
            // the four left-out parameters, so a caller mask of 0 becomes 33104 and Text applies
            // its own defaults for them.
            TEXT.invoke(text, modifier, color, fontSize, null, fontWeight, null, letterSpacing, null, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, defaults | OMITTED);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            // Checked throwables are wrapped; runtime exceptions and errors pass unchanged.
            throw new IllegalStateException(e);
        }
    }
}
