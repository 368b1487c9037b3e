/*
 * Callback receiving the clicked view and its position.
 */
package app.ui.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
