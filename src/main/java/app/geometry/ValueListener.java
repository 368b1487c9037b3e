/*
 * Declares two callbacks, each given a Target and a MutableRect.
 */
package app.geometry;

import target.Target;
import update.UpdateParams;

public interface ValueListener {
    void onProgress(Target target, float from, MutableRect to);

    void onUpdate(Target target, MutableRect from, UpdateParams to);
}
