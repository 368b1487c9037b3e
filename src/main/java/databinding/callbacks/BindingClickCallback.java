package databinding.callbacks;

import android.view.View;

/** A binding that handles its views' clicks, called by the data-binding click listener (databinding.listeners.ClickListener) with the view and the id it stored. */
public interface BindingClickCallback {
    void onBindingClick(View view, int position);
}
