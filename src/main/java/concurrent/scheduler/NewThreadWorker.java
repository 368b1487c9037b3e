/*
 * ThreadWorker built with the given thread factory, adding nothing of its own.
 */
package concurrent.scheduler;

public final class NewThreadWorker extends ThreadWorker {
   public NewThreadWorker(WorkerThreadFactory threadFactory) {
      super(threadFactory);
   }
}
