package app.logging;

import androidx.work.Clock;

/** The clock that WorkManager's job scheduling reads the current time from. */
public interface Result2 extends Clock {
}
