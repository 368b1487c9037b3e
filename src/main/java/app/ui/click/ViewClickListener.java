/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package app.ui.click;

import android.view.View;

public interface ViewClickListener {
	void onItemClicked(View view, int position);
}
