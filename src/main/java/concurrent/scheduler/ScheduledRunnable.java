/*
 * Queue entry pairing a Runnable with its due time in milliseconds and a sequence number,
 * comparable for use in a priority queue.
 */
package concurrent.scheduler;

public final class ScheduledRunnable implements Comparable {
   public final Runnable runnable;
   public final int sequence;
   public final long time;
   /**
    * TrampolineWorker checks this before running the entry; when true the entry is skipped as it
    * is polled, not removed earlier.
    */
   public volatile boolean disposed;

   /**
    * time is a Long unboxed here, so a null time throws NullPointerException.
    */
   public ScheduledRunnable(Runnable runnable, Long time, int sequence) {
      super();
      this.runnable = runnable;
      this.time = time;
      this.sequence = sequence;
   }

   // Orders by time first, then by submission sequence.
   @Override
   public final int compareTo(Object o) {
      ScheduledRunnable scheduledRunnable = (ScheduledRunnable) o;
      long time = this.time;
      long otherTime = scheduledRunnable.time;
      int result;
      if (time < otherTime) {
         result = -1;
      } else if (time > otherTime) {
         result = 1;
      } else {
         result = 0;
      }

      // Equal times fall back to sequence: two tasks due at 100 with sequences 4 and 7 run 4
      // first, so tasks due together keep their submission order.
      if (result == 0) {
         int sequence = this.sequence;
         int otherSequence = scheduledRunnable.sequence;
         if (sequence < otherSequence) {
            result = -1;
         } else if (sequence > otherSequence) {
            result = 1;
         } else {
            result = 0;
         }
      }

      return result;
   }
}
