package layout;

import androidx.compose.foundation.layout.WindowInsetsHolder;

/** WindowInsetsHolder.Companion, which keeps the insets holder of each view (read by the callers before current()). */
public abstract class InsetsHolder {
    public static final Object viewMap = WindowInsetsHolder.Companion;
    public static final Object views = viewMap;
}
