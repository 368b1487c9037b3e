package h5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import designsystem.AppTypography;

/**
 * The design system's text styles (designsystem.AppTypography) under the shrinker's names, as the screens read
 * them: i body (descriptions, values), j small body (labels, amounts, disclaimers), k title, m headline,
 * n and o subtitle (promo line, trade title).
 */
public abstract class e_2 {

    public static TextStyle i(Composer composer) {
        return AppTypography.INSTANCE.getBody(composer, 0);
    }

    public static TextStyle j(Composer composer) {
        return AppTypography.INSTANCE.getBodySmall(composer, 0);
    }

    public static TextStyle k(Composer composer) {
        return AppTypography.INSTANCE.getTitle(composer, 0);
    }

    public static TextStyle m(Composer composer) {
        return AppTypography.INSTANCE.getHeadline(composer, 0);
    }

    public static TextStyle n(Composer composer) {
        return AppTypography.INSTANCE.getSubtitle(composer, 0);
    }

    public static TextStyle o(Composer composer) {
        return AppTypography.INSTANCE.getSubtitle(composer, 0);
    }
}
