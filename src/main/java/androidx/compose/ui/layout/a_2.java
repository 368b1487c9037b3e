package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;

/** LayoutIdKt: tagging a child and reading its tag back while measuring. */
public abstract class a_2 {
    public static Object a(Measurable measurable) {
        return LayoutIdKt.getLayoutId(measurable);
    }

    public static Modifier c(Modifier modifier, Object layoutId) {
        return LayoutIdKt.layoutId(modifier, layoutId);
    }
}
