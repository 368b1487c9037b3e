/*
 * Scheduler base type that adds one constant, MAX_PRIORITY, set to 0.
 */
package concurrent.scheduler;

import rx.Scheduler;

public abstract class ThreadPoolHolder extends Scheduler {
   public static final int MAX_PRIORITY = 0;
}
