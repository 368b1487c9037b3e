package app.ui.drag;

import android.view.View;

/** A binding that handles its views' drag clicks, called by the data-binding click listener (databinding.listeners.ClickListener) with the view and the id it stored. */
public interface DragListener {
    void onDrag(View view, int position);
}
