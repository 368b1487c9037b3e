package theme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

/** The design system's text styles (designsystem.AppTypography) as the compiled screens read them, with their composer. */
public abstract class AppTypography {
    public static TextStyle body(Composer composer) {
        return designsystem.AppTypography.INSTANCE.getBody(composer, 0);
    }

    /** Labels above values: the small body style. */
    public static TextStyle label(Composer composer) {
        return designsystem.AppTypography.INSTANCE.getBodySmall(composer, 0);
    }

    public static TextStyle headline(Composer composer) {
        return designsystem.AppTypography.INSTANCE.getHeadline(composer, 0);
    }
}
