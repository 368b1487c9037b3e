package app.common;

import androidx.compose.runtime.Composer;

/** Static forms of the shared UI helpers that compiled screens call with their composer. */
public final class Extensions {
    private Extensions() {
    }

    /** A divider line; the bits of {@code defaults} mark the arguments left at their defaults. */
    public static void Divider(float thickness, long color, long backgroundColor, float startPadding, float endPadding,
            Composer composer, int changed, int defaults) {
        DividerComposablesKt.InsetDivider(thickness, color, backgroundColor, startPadding, endPadding, composer, changed, defaults);
    }
}
