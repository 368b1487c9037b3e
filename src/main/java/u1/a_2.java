/*
 * These are thin static forwards to AndroidX ContextCompat. Each passes its arguments through
 * unchanged and returns ContextCompat's result.
 */
package u1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** ContextCompat: colours, drawables and receiver registration that work on every API level. */
public abstract class a_2 {

    public static int c(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * ContextCompat.getDrawable may return null, and that null is passed through.
     */
    public static Drawable e(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Returns the sticky broadcast Intent that matches filter, or null if there is none.
     */
    public static Intent k(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, flags);
    }
}
