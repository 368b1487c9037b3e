/*
 * Keeps the configuration, an enabled flag and a ComponentName for SystemJobService built from the
 * application context.
 */
package app.work.job;

import app.logging.LogTags;
import app.logging.Result2;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String tag = LogTags.tagWithPrefix("SystemJobInfoConverter");

    public final Result2 config;

    public final ComponentName componentName;

    public final boolean enabled;

    public SystemJobInfoConverter(Context context, Result2 configuration0, boolean enabled) {
        this.config = configuration0;
        context = context.getApplicationContext();
        // Because it is built from the application context, the name points at SystemJobService in
        // the app's own package, whichever context was passed in.
        this.componentName = new ComponentName(context, SystemJobService.class);
        this.enabled = enabled;
    }
}
