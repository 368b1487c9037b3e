package app.ui.items;

import android.view.View;

/** A binding that handles its list items' clicks, called by the data-binding click listener (databinding.listeners.ClickListener) with the view and the id it stored. */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
