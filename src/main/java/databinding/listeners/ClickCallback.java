/*
 * Declares one callback that receives the clicked View and an item position.
 */
package databinding.listeners;

import android.view.View;

public interface ClickCallback {
    void onClick(View view, int position);
}
