/*
 * Passes each touch on its view to a static BrazeFeedFragment method and returns that result as
 * whether the event was consumed.
 */
package braze;

import android.view.MotionEvent;
import android.view.View;

import com.braze.ui.BrazeFeedFragment;

public final class BrazeTouchListener implements View.OnTouchListener {
    public BrazeTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return BrazeFeedFragment.J(view, motionEvent);
    }
}
