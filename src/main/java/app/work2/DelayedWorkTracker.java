/*
 * Stores three collaborators passed to the constructor and a HashMap that starts empty; it defines
 * no behaviour of its own.
 */
package app.work2;

import work.LogTags;

import work.Result2;

import dallerex.MultiTypeWrapper;

import java.util.HashMap;

public final class DelayedWorkTracker {
    /**
     * Computed once, at class load, through LogTags.tag.
     */
    public static final String TAG = LogTags.tag("DelayedWorkTracker");
    public final Result2 activityInjector;
    public final ImageShape taskRunner;
    public final MultiTypeWrapper clock;
    public final HashMap delayedTasks;

    public DelayedWorkTracker(ImageShape imageShape, MultiTypeWrapper multiTypeWrapper, Result2 activityInjector) {
        this.taskRunner = imageShape;
        this.clock = multiTypeWrapper;
        this.activityInjector = activityInjector;
        this.delayedTasks = new HashMap();
    }
}
