/*
 * Picks the content colour that sits on top of a given background colour by comparing it with the
 * palette supplied through the localColors composition local. If no palette role matches, the
 * result is BrushDefaults.unspecified. If the chosen value is 16, it falls back instead to the
 * value supplied through ShapeDefaults.defaultShapes.
 */
package R;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.Composer;
import app.color.BrushDefaults;

import kotlin.ULong;

public abstract class ColorsKt {
    /**
     * Static composition local for the current ColorPalette; its default comes from ThemeDefaults.
     */
    public static final CompositionLocal localColors = CompositionLocalKt.staticCompositionLocalOf(ThemeDefaults.g);

    public static final long resolveColor(long color, Composer composer) {
        long unspecified;
        long candidate;
        long result;
        // startReplaceGroup and endReplaceGroup must stay paired on every path, and the group key is fixed for
        // this call site.
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-702388415);
        ColorPalette colorPalette = (ColorPalette) composerImpl.consume(localColors);
        // Checks run in this order and the first match wins: if primary and surface hold the same
        // long, onPrimary is returned, not onSurface. Both variant roles map to the same on-colour
        // as their base role.
        if (ULong.equals_impl0(color, colorPalette.getPrimary())) {
            unspecified = ((BrushDefaults) colorPalette.onPrimary.getValue()).value;
        } else if (ULong.equals_impl0(color, ((BrushDefaults) colorPalette.primaryVariant.getValue()).value)) {
            unspecified = ((BrushDefaults) colorPalette.onPrimary.getValue()).value;
        } else if (ULong.equals_impl0(color, ((BrushDefaults) colorPalette.secondary.getValue()).value)) {
            unspecified = ((BrushDefaults) colorPalette.onSecondary.getValue()).value;
        } else if (ULong.equals_impl0(color, ((BrushDefaults) colorPalette.secondaryVariant.getValue()).value)) {
            unspecified = ((BrushDefaults) colorPalette.onSecondary.getValue()).value;
        } else if (ULong.equals_impl0(color, ((BrushDefaults) colorPalette.background.getValue()).value)) {
            unspecified = ((BrushDefaults) colorPalette.onBackground.getValue()).value;
        } else if (ULong.equals_impl0(color, colorPalette.getSurface())) {
            unspecified = colorPalette.getOnSurface();
        } else if (ULong.equals_impl0(color, ((BrushDefaults) colorPalette.error.getValue()).value)) {
            unspecified = ((BrushDefaults) colorPalette.onError.getValue()).value;
        } else {
            unspecified = BrushDefaults.unspecified;
        }
        if (unspecified == 16) {
            candidate = 16;
        } else {
            candidate = unspecified;
        }
        // Only the exact value 16 triggers the fallback; for example, a match on error whose
        // onError holds 16 returns the defaultShapes value instead.
        if (candidate == 16) {
            result = ((BrushDefaults) composerImpl.consume(ShapeDefaults.defaultShapes)).value;
        } else {
            result = unspecified;
        }
        composerImpl.endReplaceGroup();
        return result;
    }
}
