/*
 * Fixed set of NewThreadWorker instances that next hands out in turn. index counts the calls, and
 * the chosen slot is index mod size, so with size 3 the calls return workers 0, 1, 2, 0. A size of
 * 0 returns the shared PoolScheduler.EMPTY_WORKER and leaves index unchanged.
 */
package concurrent.scheduler;

public final class RoundRobinPool {
   public final NewThreadWorker[] workers;
   public final int size;
   public long index;

   public RoundRobinPool(int maxThreads, WorkerThreadFactory threadFactory) {
      super();
      this.size = maxThreads;
      this.workers = new NewThreadWorker[maxThreads];

      for(int i = 0; i < maxThreads; ++i) {
         this.workers[i] = new NewThreadWorker(threadFactory);
      }

   }

   public final NewThreadWorker next() {
      int size = this.size;
      NewThreadWorker worker;
      if (size == 0) {
         worker = PoolScheduler.EMPTY_WORKER;
      } else {
         int i = (int)(this.index % (long)size);
         worker = this.workers[i];
         ++this.index;
      }

      return worker;
   }
}
