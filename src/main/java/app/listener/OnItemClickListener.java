/*
 * Callback for a click on a list item at its adapter position.
 */
package app.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
