package app.logging;

import androidx.work.Logger;

/**
 * WorkManager's logger under the name the work code reads it by: tagWithPrefix builds a tag and
 * get() returns the logger in use.
 */
public abstract class LogTags extends Logger {
    public LogTags(int loggingLevel) {
        super(loggingLevel);
    }
}
