package app.ui.viewaction;

import android.view.View;

/** A binding that handles its views' actions, called by the data-binding click listener (databinding.listeners.ClickListener) with the view and the id it stored. */
public interface ViewActionListener {
    void onAction(View view, int position);
}
