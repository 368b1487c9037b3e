/*
 * Callback contract that reports a clicked view together with its position.
 */
package app.listeners;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(final View view, final int position);
}
