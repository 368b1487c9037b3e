package app.ui.focus;

import android.view.View;

/** A binding that handles its views' focus clicks, called by the data-binding click listener (databinding.listeners.ClickListener) with the view and the id it stored. */
public interface FocusListener {
    void onFocus(View view, int position);
}
