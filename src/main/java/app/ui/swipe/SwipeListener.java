package app.ui.swipe;

import android.view.View;

/** A binding that handles its views' swipe clicks, called by the data-binding click listener (databinding.listeners.ClickListener) with the view and the id it stored. */
public interface SwipeListener {
    void onSwipe(View view, int position);
}
