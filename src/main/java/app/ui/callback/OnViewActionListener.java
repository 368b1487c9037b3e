/*
 * Callback for an action on a view, given the view and an int position.
 */
package app.ui.callback;

import android.view.View;

public interface OnViewActionListener {

    void onViewAction(View view, int position);
}
