/*
 * Creates one HandlerScheduler at class load, with its Handler posting to the main Looper.
 */
package android.scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class MainScheduler {
    public static final HandlerScheduler mainThread;

    static {
        Handler handler = new Handler(Looper.getMainLooper());
        mainThread = new HandlerScheduler(handler);
    }
}
