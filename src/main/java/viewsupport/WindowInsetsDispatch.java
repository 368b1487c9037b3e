package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** ViewCompat's window-insets calls, as a pager hands its insets to itself and then to each child. */
public abstract class WindowInsetsDispatch {

    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.dispatchApplyWindowInsets(view, insets);
    }
}
