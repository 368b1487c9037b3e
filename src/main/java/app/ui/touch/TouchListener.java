package app.ui.touch;

import android.view.View;

/** A binding that handles its views' touch clicks, called by the data-binding click listener (databinding.listeners.ClickListener) with the view and the id it stored. */
public interface TouchListener {
    void onTouch(View view, int position);
}
