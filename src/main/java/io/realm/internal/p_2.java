package io.realm.internal;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.data.common.model.ErrorStateModelExtKt;

import java.util.List;

/**
 * Code sequences that the app's shrinker moved out of their callers into one holder: only the members the
 * callers use, each doing what the inlined sequence did.
 */
public final class p_2 {
    private p_2() {
    }

    /** The midpoint of a binary search: (high - low) / divisor + low. */
    public static int a(int high, int low, int divisor, int base) {
        return (high - low) / divisor + base;
    }

    /** The toolbar's navigation icon from a drawable resource. */
    public static void B(View view, int drawableRes, ToolbarLayout toolbar, String name) {
        toolbar.setNavigationIcon(androidx.databinding.ViewDataBindings.getDrawableFromResource(view, drawableRes));
    }

    /** The element offset places from the end of the list. */
    public static Object e(int offset, List<?> list) {
        return list.get(list.size() - offset);
    }

    public static String k(int value, String prefix) {
        return prefix + value;
    }

    public static String m(Object first, String middle, Object last) {
        return first + middle + last;
    }

    public static StringBuilder n(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder o(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }

    /** The tint of the toolbar's navigation icon from a colour resource (the bindings set the bar's colour after it). */
    public static void w(View view, int colorRes, ToolbarLayout toolbar, String name) {
        toolbar.setNavigationIconColor(androidx.databinding.ViewDataBindings.getColorFromResource(view, colorRes));
    }

    /** The toolbar's title from a string resource. */
    public static void x(View view, int stringRes, ToolbarLayout toolbar, String name, String property) {
        toolbar.setTitle(view.getResources().getString(stringRes));
    }

    /** A failed load: the error's dialog model goes into the screen's error field. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void y(Throwable error, Object checked, ObservableField field) {
        field.set(ErrorStateModelExtKt.toErrorStateModel(error));
    }
}
