package com.google.android.gms.internal.mlkit_vision_common;

import android.os.Bundle;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pritatec.data.common.model.ErrorDO;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Code sequences that the app's shrinker moved out of their callers into one holder: only the members the
 * callers use, each doing what the inlined sequence did.
 */
public final class a_2 {
    private a_2() {
    }

    /** Safe-args check: the bundle reads with the args class's loader and holds the key. */
    public static boolean A(Bundle bundle, Class<?> argsClass, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** Whether the error's code is one of the codes. */
    public static boolean B(ErrorDO error, List<Integer> codes) {
        return codes.contains(error.getCode());
    }

    /** The OK button's action of a popup: the text is checked for null and the action does nothing. */
    public static <T> Function1<T, Unit> e(String text, String expression) {
        checkNotNull(text, expression);
        return dialog -> Unit.INSTANCE;
    }

    private static void checkNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Spacer of the given height, then the string resource. */
    public static String l(Modifier modifier, float height, Composer composer, int resId, Composer stringComposer) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.d(modifier, height), composer, 0);
        return StringResources_androidKt.stringResource(resId, stringComposer, 0);
    }

    public static String n(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    /** Ends a data class's toString: the last value and the closing text. */
    public static String p(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** String.format over the first count arguments. */
    public static String q(Object[] args, int count, String template, String expression) {
        String formatted = String.format(template, Arrays.copyOf(args, count));
        checkNotNull(formatted, expression);
        return formatted;
    }

    /** The empty group of a when branch that matched nothing, and the error its caller throws. */
    public static NoWhenBranchMatchedException t(int key, Composer composer, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    public static void y(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
