/*
 * On each frame callback, posts a DashboardModel task to the main looper after a randomized delay.
 * The frame time itself is ignored.
 */
package profileinstaller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.restore.DashboardModel;

import java.util.Random;

public final class ProfileInstallScheduler implements Choreographer.FrameCallback {
    public final ProfileInstallerInitializer initializer;
    public final Context context;

    public ProfileInstallScheduler(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.initializer = profileInstallerInitializer;
        this.context = context;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        ProfileInstallerInitializer profileInstallerInitializer = this.initializer;
        Context context = this.context;
        // Dereferences the initializer, so a null initializer fails here with
        // NullPointerException.
        profileInstallerInitializer.getClass();
        Handler fromType = Handler.createAsync(Looper.getMainLooper());
        // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay lands between 5000
        // and 5999 milliseconds.
        fromType.postDelayed(new DashboardModel(context, 1), new Random().nextInt(Math.max(1000, 1)) + 5000);
    }
}
