package app.ui.lei;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.work.WorkUtils;
import clicks.Clicks;

/** The LEI code warning under the name the bonds list's content calls it: WorkUtils' section, by its compiled signature. */
public final class LeiCodeWarningUi {
    private LeiCodeWarningUi() {
    }

    public static void LeiCodeSection(Modifier modifier, Clicks clicks, Composer composer, int changed, int defaults) {
        WorkUtils.LeiCodeSection(modifier, clicks, composer, changed, defaults);
    }
}
